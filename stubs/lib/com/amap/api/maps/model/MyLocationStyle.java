// Stand-in for AMap's MyLocationStyle (the AMap map SDK is not available here): how the
// my-location layer is shown. The type is kept as given.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
