// Stand-in for AMap's CameraPosition (the AMap map SDK is not available here): where the map
// looks (target) and how close (zoom level).
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
