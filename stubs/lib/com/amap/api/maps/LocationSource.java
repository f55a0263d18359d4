// Stand-in for AMap's LocationSource (the AMap map SDK is not available here): the callback a
// location source feeds the my-location layer through.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
