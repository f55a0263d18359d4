// Stand-in for AMap's AMapLocationClientOption (the AMap location SDK is not available here).
package com.amap.api.location;

public class AMapLocationClientOption {
    private boolean onceLocation;
    // There is no fix cache here: every fix comes fresh from the LocationManager, whatever this
    // says.
    private boolean locationCacheEnable = true;

    /** true: stop after the first fix. */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean locationCacheEnable) {
        this.locationCacheEnable = locationCacheEnable;
        return this;
    }
}
