package com.lorsalor.mallhelper;

import static org.junit.Assert.assertEquals;

import com.amap.api.maps.AMap;
import com.lorsalor.mallhelper.frmt1_map.MallMapFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void startShowsOneMarkerPerMall() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MallMapFragment map = (MallMapFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_map");
        AMap aMap = map.getAMap();
        Backend.await(() -> aMap.getMapScreenMarkers().size() == 6);
        assertEquals("天府广场购物中心", aMap.getMapScreenMarkers().get(0).getTitle());
    }
}
