package com.lorsalor.mallhelper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.lorsalor.mallhelper.frmt1_map.MallMapFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn -Pstart test): starts the stand-in backend, launches MainActivity as the phone
 * would and prints what the map section shows once the malls have arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The backend runs before the activity is set up, so the mall requests find it listening.
        Backend.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        AMap map = ((MallMapFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("tag_map")).getAMap();
        // Markers appear only once the answer is delivered on the main looper, which await keeps
        // running.
        Backend.await(() -> !map.getMapScreenMarkers().isEmpty());
        System.out.println("MallHelper started: map section with " + map.getMapScreenMarkers().size() + " malls");
        for (Marker marker : map.getMapScreenMarkers()) {
            System.out.println("  " + marker.getTitle() + " " + marker.getPosition());
        }
    }
}
