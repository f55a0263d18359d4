package com.android.hjxx.huanbao.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.android.hjxx.huanbao.base.App;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one location client. Screens add a listener with requestLocation() and take it away
 * with unRegistListener(); every fix goes to all listeners added, and updates stop when the last
 * one leaves.
 */
public class LocationUtils {

    private static LocationUtils instance;

    private final Context context;
    private final AMapLocationClient client;
    private final List<AMapLocationListener> listeners = new ArrayList<>();

    private LocationUtils(Context context) {
        this.context = context;
        client = new AMapLocationClient(context);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // A copy, because a listener may unregister itself while handling the fix.
                for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChanged(aMapLocation);
                }
            }
        });
    }

    /**
     * One instance per Application object, so a new Application (as each test run makes) gets a
     * client on its own LocationManager.
     */
    public static synchronized LocationUtils getInstance() {
        if (instance == null || instance.context != App.getInstance()) {
            instance = new LocationUtils(App.getInstance());
        }
        return instance;
    }

    public void requestLocation(AMapLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        client.startLocation();
    }

    public void unRegistListener(AMapLocationListener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            client.stopLocation();
        }
    }
}
