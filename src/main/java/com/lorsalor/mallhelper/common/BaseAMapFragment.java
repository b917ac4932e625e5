/*
 * Hosts an AMap MapView inside a support Fragment: onCreateView inflates the layout, creates the
 * map and a MarkerManager, hands both to the onMapReady hook for subclasses, then turns on the
 * my-location layer. Fixes flow through FragmentLocationSource and FragmentLocationListener, which
 * share this fragment's package-private fields, and each good fix reaches moveToLocation, which
 * frames the camera differently for MainActivity and ShowLocMapActivity hosts. A delayed
 * DeactivateLocationTask switches location off after ten seconds, and the lifecycle overrides
 * forward to the MapView.
 */
package com.lorsalor.mallhelper.common;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.analytics.agent.PageTracker;
import com.lorsalor.mallhelper.MainActivity;
import com.lorsalor.mallhelper.R;
import com.lorsalor.mallhelper.frmt1_map.MarkerManager;
import com.lorsalor.mallhelper.util.DensityUtils;

/**
 * Fragment实现的高德MapView基类
 */

public class BaseAMapFragment extends Fragment {

    private MapView mapView = null;
    private AMap aMap = null;
    private MarkerManager markerManager = null;
    /**
     * Created lazily by FragmentLocationSource.activate and set back to null by deactivate, so
     * null means no location updates are requested.
     */
    LocationManagerProxy locationManager = null;

    FragmentLocationListener locationListener;

    Handler handler = new Handler();
    LocationSource locationSource;
    /**
     * Set when the map activates the location source and cleared on deactivate;
     * FragmentLocationListener ignores fixes while it is null.
     */
    OnLocationChangedListener locationChangedListener;

    public BaseAMapFragment() {
    }


    /**
     * Must run after aMap is assigned, because the source is registered on it; the ten-second task
     * deactivates the source whether or not a fix has arrived.
     */
    private void enableMyLocation() {

        // 设置定位监听
        locationSource = new FragmentLocationSource(this);
        aMap.setLocationSource(locationSource);
        // 需要使用小蓝点。10秒后关闭定位
        handler.postDelayed(new DeactivateLocationTask(this), 10 * 1000);

        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示

        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    public AMap getAMap(){
        return aMap;
    }

    /**
     * 高德地图初始化完成回调事件
     */
    public void onMapReady(AMap map, MarkerManager markerManager){
    }

    /**
     * Called with each successful fix. In a MainActivity host the camera centres on the fix at
     * zoom 13; in a ShowLocMapActivity host it fits a box containing both the fix and the
     * destination read from the fragment arguments.
     */
    public void moveToLocation(LatLng current){

        if(this.getActivity() instanceof MainActivity) {

            CameraUpdate update = CameraUpdateFactory.newLatLngZoom(current, 13);
            aMap.moveCamera(update);
        }

        if ( getActivity() instanceof ShowLocMapActivity)
        {
            Bundle bundle = getArguments();
            String strLati = bundle.getString("KEY_MAPLOC_LATITUDE");
            String strLong = bundle.getString("KEY_MAPLOC_LONGITUDE");

            // The destination arrives as latitude and longitude strings, and Double.valueOf throws
            // NumberFormatException if either is not a number.
            LatLng destPos = new LatLng(Double.valueOf(strLati), Double.valueOf(strLong));

            LatLngBounds.Builder boundBuilder = new LatLngBounds.Builder();
            boundBuilder.include(current).include(destPos);

            // The three dp values are converted to pixels with the current context's density
            // before building the bounds update.
            CameraUpdate msg = CameraUpdateFactory.newLatLngBounds(boundBuilder.build(),
                    DensityUtils.dip2px( this.getContext(), 100),
                    DensityUtils.dip2px( this.getContext(), 200),
                    DensityUtils.dip2px( this.getContext(), 20)
            );
            aMap.moveCamera(msg);
        }
    }

    public MarkerManager getMarkerManager(){
        return markerManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_amap, container, false);

        mapView = (MapView) view.findViewById(R.id.amap_view);
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        // The map must exist before the MarkerManager and the onMapReady hook, since both receive
        // it.
        this.markerManager = new MarkerManager(aMap, this.getActivity());
        onMapReady(aMap, markerManager);

        enableMyLocation();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
        // Releases the location manager each time the page leaves the foreground.
        locationSource.deactivate();
        PageTracker.onPause(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        PageTracker.onResume(getContext());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
