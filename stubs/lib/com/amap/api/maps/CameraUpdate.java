// Stand-in for AMap's CameraUpdate (the AMap map SDK is not available here): the camera position
// a move leads to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
