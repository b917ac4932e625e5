/*
 * Checks MallApi's request URLs and callbacks against Backend, and one private parsing path. Each
 * callback appends to results, so an index identifies the request: it holds a list on success and
 * null on failure.
 */
package com.lorsalor.mallhelper.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps.model.LatLng;
import com.lorsalor.mallhelper.AppContext;
import com.lorsalor.mallhelper.Backend;
import com.lorsalor.mallhelper.manager.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MallApiTest {

    private final List<ArrayList> results = new ArrayList<>();

    @Test
    public void requestsCarryTheCurrentLocationAndFailuresGiveNull() throws Exception {
        Backend.start();
        List<String> urls = new ArrayList<>();
        // Records each finished request's URL in order, so urls at an index belongs to the result
        // at the same index.
        NetworkManager.getInstance().getQueue().addRequestFinishedListener(request -> urls.add(request.getUrl()));

        MallApi.fetchGoods(1, 3, results::add);
        Backend.await(() -> results.size() == 1);
        assertEquals(3, results.get(0).size());
        assertTrue(urls.get(0).endsWith("lorsalor/goods?page=1&type=3"));

        // The location goes into the URL as longitude then latitude: (30.5, 104.25) becomes
        // location=104.25,30.5.
        AppContext.getInstance().setCurrentLocation(new LatLng(30.5, 104.25));
        // Page 0 is refused by the backend.
        MallApi.fetchBrandPromotions(0, results::add);
        Backend.await(() -> results.size() == 2);
        assertNull(results.get(1));
        assertTrue(urls.get(1).endsWith("page=0&count=10&location=104.25,30.5"));
    }

    @Test
    public void anEmptyBodyGivesAnEmptyList() {
        // parseJson is private, so it is called by reflection. An empty body must give an empty
        // list, not null.
        ArrayList parsed = ReflectionHelpers.callStaticMethod(MallApi.class, "parseJson",
                ClassParameter.from(String.class, ""), ClassParameter.from(Class.class, Mall.class));
        assertEquals(0, parsed.size());
    }
}
