// Stand-in for AMap's AMapLocation (the AMap location SDK is not available here): a fix from
// Android's LocationManager. The fields AMap's servers would add are read from the fix's extras:
// "address", "province", "city", "district", "adCode", "cityCode", "street", "poiName",
// int "errorCode" (absent = 0, a good fix) and "errorInfo".
package com.amap.api.location;

import android.location.Location;
import android.os.Bundle;

public class AMapLocation extends Location {

    public AMapLocation(Location location) {
        super(location);
    }

    private String extra(String key) {
        Bundle extras = getExtras();
        return extras == null ? null : extras.getString(key);
    }

    public int getErrorCode() {
        Bundle extras = getExtras();
        return extras == null ? 0 : extras.getInt("errorCode", 0);
    }

    public String getErrorInfo() {
        return extra("errorInfo");
    }

    public String getAddress() {
        return extra("address");
    }

    public String getProvince() {
        return extra("province");
    }

    public String getCity() {
        return extra("city");
    }

    public String getDistrict() {
        return extra("district");
    }

    public String getAdCode() {
        return extra("adCode");
    }

    public String getCityCode() {
        return extra("cityCode");
    }

    public String getStreet() {
        return extra("street");
    }

    public String getPoiName() {
        return extra("poiName");
    }
}
