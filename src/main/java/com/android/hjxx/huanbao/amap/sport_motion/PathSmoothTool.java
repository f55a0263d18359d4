package com.android.hjxx.huanbao.amap.sport_motion;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Smooths a recorded track: drops jitter points (fixes closer than JITTER_METRES to the last kept
 * one, as GPS wanders while standing still), then runs a Kalman filter over latitude and
 * longitude. The intensity is the number of filter passes; more passes give a smoother line that
 * lags further behind the raw fixes. The input list is not changed.
 */
public class PathSmoothTool {

    private static final float JITTER_METRES = 3f;
    // Variances in squared degrees (1e-9 is about (3.5 m)^2): how far the patrol moves between
    // fixes (about 7 m), and the GPS error of one fix (about 3.5 m).
    private static final double PROCESS_NOISE = 4e-9;
    private static final double MEASUREMENT_NOISE = 1e-9;

    private int intensity = 3;

    public void setIntensity(int intensity) {
        this.intensity = intensity;
    }

    public List<LatLng> pathOptimize(List<LatLng> originlist) {
        List<LatLng> path = removeJitter(originlist);
        for (int i = 0; i < intensity; i++) {
            path = kalmanFilter(path);
        }
        return path;
    }

    private List<LatLng> removeJitter(List<LatLng> list) {
        List<LatLng> kept = new ArrayList<>();
        for (LatLng point : list) {
            if (kept.isEmpty() || AMapUtils.calculateLineDistance(kept.get(kept.size() - 1), point) >= JITTER_METRES) {
                kept.add(point);
            }
        }
        return kept;
    }

    /**
     * One forward pass of a constant-position Kalman filter; the first point starts the estimate
     * unchanged.
     */
    private List<LatLng> kalmanFilter(List<LatLng> list) {
        List<LatLng> result = new ArrayList<>();
        double lat = 0;
        double lng = 0;
        double p = MEASUREMENT_NOISE;
        for (int i = 0; i < list.size(); i++) {
            LatLng z = list.get(i);
            if (i == 0) {
                lat = z.latitude;
                lng = z.longitude;
            } else {
                p += PROCESS_NOISE;
                double k = p / (p + MEASUREMENT_NOISE);
                lat += k * (z.latitude - lat);
                lng += k * (z.longitude - lng);
                p *= 1 - k;
            }
            result.add(new LatLng(lat, lng));
        }
        return result;
    }
}
