// Stand-in for the AMap navigation SDK's navigator (a navigation service): one per app. A drive
// route is the straight line from the first start to the first end; results and navigation events
// reach the listener registered when they are delivered, on the main thread. An emulated drive
// arrives at once.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.List;

public class AMapNavi {

    public static final int DrivingDefault = 0;
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapNaviListener listener;
    private AMapNaviPath path;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        this.listener = listener;
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    /**
     * wayPoints and strategy are ignored and only the first start and first end are used. The real
     * navigator plans a road route through the way points with the chosen strategy.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    listener.onCalculateRouteFailure(1);
                }
            });
            return false;
        }
        path = new AMapNaviPath(from.get(0), to.get(0));
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    public boolean startNavi(final int mode) {
        if (path == null) {
            return false;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                listener.onStartNavi(mode);
                if (mode == EmulatorNaviMode) {
                    listener.onArriveDestination();
                    listener.onEndEmulatorNavi();
                }
            }
        });
        return true;
    }

    public void stopNavi() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * An empty body here, whereas the real navigator stops its GPS positioning.
     */
    public void stopGPS() {
    }

    private void deliver(final Runnable event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    event.run();
                }
            }
        });
    }
}
