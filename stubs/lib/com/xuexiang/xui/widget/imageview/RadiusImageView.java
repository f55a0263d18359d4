// Stand-in for XUI 1.1.x's RadiusImageView (the XUI library is not available here): an ImageView
// whose picture is clipped to a circle (app:riv_is_circle) or to rounded corners
// (app:riv_corner_radius).
package com.xuexiang.xui.widget.imageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.hjxx.huanbao.R;

/**
 * Reads only the circle and corner-radius attributes and clips the picture in onDraw; XUI's border
 * and other styling attributes have no effect in this stub.
 */
public class RadiusImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private boolean isCircle;
    private float cornerRadius;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RadiusImageView);
        isCircle = a.getBoolean(R.styleable.RadiusImageView_riv_is_circle, false);
        cornerRadius = a.getDimension(R.styleable.RadiusImageView_riv_corner_radius, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        int w = getWidth();
        int h = getHeight();
        if (isCircle) {
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        } else {
            clip.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
