// Stand-in for AMap's AMapLocationListener (the AMap location SDK is not available here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation aMapLocation);
}
