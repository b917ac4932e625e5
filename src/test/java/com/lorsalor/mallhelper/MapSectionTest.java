/*
 * Drives MainActivity's map section against Backend, covering mall markers, locating the device,
 * search, info windows, route drawing, emulated navigation with speech and the separate location
 * map screen. Before each test it resets Backend's singletons, grants location permissions and
 * waits for six mall markers, so every test starts from the same loaded map. Helpers feed location
 * fixes through the shadow LocationManager, find markers by title and open the navigation dialog
 * from a marker's info window.
 */
package com.lorsalor.mallhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.lorsalor.mallhelper.api.Mall;
import com.lorsalor.mallhelper.common.ShowLocMapActivity;
import com.lorsalor.mallhelper.common.WebActivity;
import com.lorsalor.mallhelper.frmt1_map.MallMapFragment;
import com.lorsalor.mallhelper.frmt1_map.NavigationActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapSectionTest {

    /**
     * Kept so a test can pause the activity later. The activity and map are read from it once in
     * startApp.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private AMap map;

    @Before
    public void startApp() throws Exception {
        Backend.start();
        // Granted before setup, so location requests made while the activity is created are
        // permitted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        map = ((MallMapFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_map")).getAMap();
        // Waits for the initial load to place all six mall markers.
        // searchWithoutResultKeepsTheMarkers checks that this count is still six afterwards.
        Backend.await(() -> map.getMapScreenMarkers().size() == 6);
    }

    /**
     * Delivers one network-provider fix, then runs the main looper so any callbacks posted for it
     * have run before the caller asserts.
     */
    private void deviceFix(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws instead of returning null, so a missing mall fails with its title.
     */
    private Marker marker(String title) {
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getTitle().equals(title)) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /**
     * Reads the most recently created TextToSpeech. Because Backend.start clears SpeechManager,
     * this is the engine built during the current test.
     */
    private List<String> spoken() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
    }

    @Test
    public void startShowsOneMarkerPerMallAndTracksThePage() {
        // The initial markers must not be flat, unlike the logo markers that search places.
        assertEquals(30.657, marker("天府广场购物中心").getPosition().latitude, 1e-9);
        assertFalse(marker("天府广场购物中心").isFlat());
        // MainActivity's resume and pause must reach PageTracker, seen through its entries under
        // the PageTracker log tag.
        assertTrue(ShadowLog.getLogsForTag("PageTracker").stream().anyMatch(l -> l.msg.equals("onResume MainActivity")));
        controller.pause();
        assertTrue(ShadowLog.getLogsForTag("PageTracker").stream().anyMatch(l -> l.msg.equals("onPause MainActivity")));
    }

    @Test
    public void locateMeShowsTheFixMovesTheCameraAndKeepsTheLocation() {
        // One fix must become the map's my-location, centre the camera on it at zoom 13 and be
        // stored in AppContext for later route requests.
        deviceFix(30.66, 104.07);
        assertEquals(30.66, map.getMyLocation().getLatitude(), 1e-9);
        assertEquals(104.07, map.getCameraPosition().target.longitude, 1e-9);
        assertEquals(13, map.getCameraPosition().zoom, 0);
        assertEquals(30.66, AppContext.getInstance().getCurrentLocation().latitude, 1e-9);
    }

    @Test
    public void locationUpdatesStopAfterTenSecondsAndOnPause() {
        // Ten seconds on the looper clock pass before the fix arrives, so an unstored fix shows
        // updates have stopped. The second activity checks that pausing stops them too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        deviceFix(30.66, 104.07);
        assertNull(AppContext.getInstance().getCurrentLocation());

        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
        second.pause();
        deviceFix(30.66, 104.07);
        assertNull(AppContext.getInstance().getCurrentLocation());
    }

    @Test
    public void searchReplacesTheMarkersWithLogoMarkers() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_search)).setText("广场");
        // Three malls match this keyword, and their markers replace the six instead of being added
        // to them.
        activity.findViewById(R.id.btn_search).performClick();
        Backend.await(() -> map.getMapScreenMarkers().size() == 3);
        Marker first = map.getMapScreenMarkers().get(0);
        Marker second = map.getMapScreenMarkers().get(1);
        assertEquals("天府广场购物中心", first.getTitle());
        assertTrue(first.isFlat());
        // The batch shares one placeholder icon until each marker's downloaded logo replaces it.
        Backend.await(() -> first.getIcon() != second.getIcon());

        // A result without a location gets no marker, and the later markers keep their own malls.
        ArrayList<Mall> batch = new ArrayList<>();
        // Mall setters return the Mall, so they chain. The first entry has no coordinates.
        batch.add(new Mall().setName("未定位商场"));
        batch.add(new Mall().setName("锦江百货大楼").setLocationLatitude("30.65").setLocationLongitude("104.083"));
        ((MallMapFragment) activity.getSupportFragmentManager().findFragmentByTag("tag_map"))
                .getMarkerManager().addLogoMarkers(batch);
        // Index 3 is the fourth marker: three from the search plus one for the located mall. The
        // unlocated entry added none.
        Marker jinjiang = map.getMapScreenMarkers().get(3);
        map.clickMarker(jinjiang);
        // The info window must show the mall of the clicked marker, not another entry of the
        // batch.
        assertEquals("锦江百货大楼", ((TextView) jinjiang.getInfoWindow().findViewById(R.id.txt_infownd_mallname)).getText());
    }

    @Test
    public void searchWithoutResultKeepsTheMarkers() throws Exception {
        ((EditText) activity.findViewById(R.id.edit_search)).setText("北京");
        activity.findViewById(R.id.btn_search).performClick();
        // The no-result toast signals that the answer arrived, since the marker count has nothing
        // to change to.
        Backend.await(() -> "未搜索到任何结果...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, map.getMapScreenMarkers().size());
    }

    @Test
    public void tappingAMarkerOpensItsInfoWindowAndItsPage() {
        Marker first = marker("天府广场购物中心");
        Marker second = marker("春熙路时代广场");
        // Tapping another marker closes the first window, and tapping empty map closes the one
        // still open.
        map.clickMarker(first);
        View window = first.getInfoWindow();
        assertEquals("天府广场购物中心", ((TextView) window.findViewById(R.id.txt_infownd_mallname)).getText());

        map.clickMarker(second);
        assertFalse(first.isInfoWindowShown());
        map.clickMap(new LatLng(30, 104));
        assertFalse(second.isInfoWindowShown());

        // The first window's view still opens WebActivity after being closed. It passes the mall's
        // page URL and the mall name as title.
        window.performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("KEY_WEB_URL").endsWith("/page/tianfu-plaza"));
        assertEquals("天府广场购物中心", page.getStringExtra("KEY_WEB_ACTIVITY_TITLE"));
    }

    /**
     * Opens the navigation dialog from the marker's info window, clicks the given choice and idles
     * the looper so posted work such as route calculation and speech finishes.
     */
    private View navigationChoice(String title, int button) {
        Marker mall = marker(title);
        map.clickMarker(mall);
        mall.getInfoWindow().findViewById(R.id.img_map_navimg).performClick();
        View choice = ShadowDialog.getLatestDialog().findViewById(button);
        choice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return choice;
    }

    @Test
    public void routeIsDrawnFromTheCurrentLocationAndCleared() {
        // Putting the location straight into AppContext lets the route start without waiting for a
        // fix.
        AppContext.getInstance().setCurrentLocation(new LatLng(30.60, 104.00));
        navigationChoice("天府广场购物中心", R.id.btn_navi_showroute);
        assertEquals(1, map.getPolylines().size());
        List<LatLng> route = map.getPolylines().get(0).getPoints();
        // The polyline starts at the current location, and its second point lies on the mall's
        // longitude, 104.066.
        assertEquals(30.60, route.get(0).latitude, 1e-9);
        assertEquals(104.066, route.get(1).longitude, 1e-9);
        assertTrue(spoken().contains("路径计算就绪"));

        navigationChoice("天府广场购物中心", R.id.btn_navi_clearroute);
        assertTrue(map.getPolylines().isEmpty());
    }

    @Test
    public void routeWithoutALocationAsksToLocateFirst() {
        // No location is set in this test, so the route choice ends in the locate-first toast and
        // draws nothing.
        navigationChoice("天府广场购物中心", R.id.btn_navi_showroute);
        assertEquals("暂未获取当前位置，请定位后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(map.getPolylines().isEmpty());
    }

    @Test
    public void startNavigationOpensTheEmulatedDriveWhichSpeaks() {
        AppContext.getInstance().setCurrentLocation(new LatLng(30.60, 104.00));
        navigationChoice("高新环球中心", R.id.btn_navi_start);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
        // Starting navigation from this dialog asks for emulator mode through the extra that
        // NavigationActivity reads.
        assertTrue(intent.getBooleanExtra("KEY_NAVI_ISEMULATOR", false));

        // Built from the captured intent so the emulator flag reaches onCreate. Idling lets the
        // emulated drive run to its arrival prompt.
        ActivityController<NavigationActivity> navigation =
                Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(spoken().contains("到达目的地"));
        // Captured before destroy so the test can check that this same engine was stopped.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        navigation.destroy();
        assertTrue(shadowOf(tts).isStopped());
    }

    @Test
    public void locationMapShowsThePlaceThenFramesItWithTheDevice() {
        // ShowLocMapActivity reads the place as strings in a bundle under KEY_MAPLOC_BUNDLE. These
        // are the keys the product locate button fills in CommodityTest.
        Intent intent = new Intent(activity, ShowLocMapActivity.class);
        android.os.Bundle place = new android.os.Bundle();
        place.putString("KEY_MAPLOC_LATITUDE", "30.0");
        place.putString("KEY_MAPLOC_LONGITUDE", "104.0");
        place.putString("KEY_MAPLOC_TITLE", "锦江百货大楼");
        intent.putExtra("KEY_MAPLOC_BUNDLE", place);
        ActivityController<ShowLocMapActivity> shown = Robolectric.buildActivity(ShowLocMapActivity.class, intent).setup();
        ShowLocMapActivity location = shown.get();
        AMap locationMap = ((com.lorsalor.mallhelper.common.BaseAMapFragment)
                location.getSupportFragmentManager().getFragments().get(0)).getAMap();
        Marker place0 = locationMap.getMapScreenMarkers().get(0);
        // On opening, the place marker's window is shown and the camera centres on the place at
        // zoom 13.
        assertTrue(place0.isInfoWindowShown());
        assertEquals(30.0, locationMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(13, locationMap.getCameraPosition().zoom, 0);

        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.0);
        fix.setLongitude(105.0);
        shadowOf((LocationManager) location.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        // A device fix at (31, 105) moves the camera to the midpoint between it and the place at
        // (30, 104), which is (30.5, 104.5).
        assertEquals(30.5, locationMap.getCameraPosition().target.latitude, 1e-9);
        assertEquals(104.5, locationMap.getCameraPosition().target.longitude, 1e-9);

        // After recreation the map holder must still have exactly one child, so a restored
        // activity adds no second map.
        shown.recreate();
        assertEquals(1, ((ViewGroup) shown.get().findViewById(R.id.mapholer_showlocation)).getChildCount());
    }
}
