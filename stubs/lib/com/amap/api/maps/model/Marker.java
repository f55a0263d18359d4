// Stand-in for AMap's Marker (the AMap map SDK is not available here): a marker on the map,
// fixed from the options it was added with.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    /** Null when the options had no icon; the map then draws a plain pin. */
    public BitmapDescriptor getIcon() {
        return icon;
    }
}
