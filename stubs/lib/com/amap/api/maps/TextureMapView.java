// Stand-in for AMap's TextureMapView (the AMap map SDK is not available here): the same map view
// as MapView (a FrameLayout drawing its AMap).
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
