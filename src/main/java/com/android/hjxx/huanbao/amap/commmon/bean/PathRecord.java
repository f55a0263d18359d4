/*
 * Records a route as two parallel lists, points and their addresses; addpoint appends to both
 * together, so index i in each list describes the same stop.
 */
package com.android.hjxx.huanbao.amap.commmon.bean;

import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 路径记录
 */
public class PathRecord implements Serializable {
    private List<LatLng> mPathLinePoints = new ArrayList<>();
    private List<String> mAddress = new ArrayList<>();

    public PathRecord() {
    }

    public List<LatLng> getmPathLinePoints() {
        return mPathLinePoints;
    }

    /**
     * Replaces the list outright without checking its length against the address list.
     */
    public void setmPathLinePoints(List<LatLng> mPathLinePoints) {
        this.mPathLinePoints = mPathLinePoints;
    }

    public List<String> getmAddress() {
        return mAddress;
    }

    public void setmAddress(List<String> mAddress) {
        this.mAddress = mAddress;
    }

    /**
     * A point whose address is null or empty is dropped entirely, which keeps both lists the same
     * length.
     */
    public void addpoint(LatLng latLng, String address) {
        if (!StringUtils.isEmpty(address)) {
            mAddress.add(address);
            mPathLinePoints.add(latLng);
        }
    }
}
