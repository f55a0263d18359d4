/*
 * Converts a track between a list of LatLng and its text form, and back again. Joining then
 * parsing gives the same points, as long as the list has no empty pieces.
 */
package com.android.hjxx.huanbao.amap.sport_motion;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Track points to text and back: "lat,lng;lat,lng;...", e.g. "28.2,112.9;28.3,112.95".
 */
public class MotionUtils {

    public static String getLatLngPathLineString(List<LatLng> list) {
        StringBuilder builder = new StringBuilder();
        for (LatLng latLng : list) {
            // The separator goes before every point except the first, so a single point gives
            // "lat,lng" with no trailing ';'.
            if (builder.length() > 0) {
                builder.append(';');
            }
            builder.append(latLng.latitude).append(',').append(latLng.longitude);
        }
        return builder.toString();
    }

    /**
     * Empty pieces are skipped, so "" gives an empty list.
     */
    public static ArrayList<LatLng> parseLatLngLocations(String latLonStr) {
        ArrayList<LatLng> list = new ArrayList<>();
        for (String point : latLonStr.split(";")) {
            if (!point.trim().isEmpty()) {
                // Each non-empty piece must hold a latitude and a longitude separated by a comma,
                // or the indexing or parseDouble throws.
                String[] latLng = point.split(",");
                list.add(new LatLng(Double.parseDouble(latLng[0].trim()), Double.parseDouble(latLng[1].trim())));
            }
        }
        return list;
    }
}
