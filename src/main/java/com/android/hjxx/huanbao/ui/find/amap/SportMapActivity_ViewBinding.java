/*
 * Connects SportMapActivity's map, layout, toolbar and button fields to the views in its layout.
 * Clicks on the upload text, Start and End all go to the activity's onViewClicked(View), which
 * tells them apart by view id. The constructor fills every field and installs the three listeners.
 * unbind() nulls the fields, removes all three listeners and throws if called again after the
 * first time.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.hjxx.huanbao.R;

public class SportMapActivity_ViewBinding implements Unbinder {
    private SportMapActivity target;

    private View shangchuanClickView;
    private View startClickView;
    private View endClickView;

    /**
     * Searches from the window's decor view, so the activity's content view must be set before
     * this runs; otherwise the required lookups throw.
     */
    public SportMapActivity_ViewBinding(SportMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SportMapActivity_ViewBinding(final SportMapActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is missing under source or the view has a different type,
        // and the quoted text names the field in that error.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
        target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
        target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.TextView_toolbar_shangchuan, "field 'TextViewToolbarShangchuan' and method 'onViewClicked'");
        target.TextViewToolbarShangchuan = Utils.castView(view, R.id.TextView_toolbar_shangchuan, "field 'TextViewToolbarShangchuan'", TextView.class);
        shangchuanClickView = view;
        // The clicked view itself is passed on, because one handler serves all three ids and
        // switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.Button_start, "field 'ButtonStart' and method 'onViewClicked'");
        target.ButtonStart = Utils.castView(view, R.id.Button_start, "field 'ButtonStart'", Button.class);
        startClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.Button_end, "field 'ButtonEnd' and method 'onViewClicked'");
        target.ButtonEnd = Utils.castView(view, R.id.Button_end, "field 'ButtonEnd'", Button.class);
        endClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SportMapActivity target = this.target;
        // The first unbind() clears target, so a repeat call fails here instead of nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
        target.rlMap = null;
        target.TextViewToolbarTitle = null;
        target.TextViewToolbarShangchuan = null;
        target.toolbar = null;
        target.ButtonStart = null;
        target.ButtonEnd = null;

        // Each stored view drops its listener, which releases the activity captured by that
        // listener.
        shangchuanClickView.setOnClickListener(null);
        shangchuanClickView = null;
        startClickView.setOnClickListener(null);
        startClickView = null;
        endClickView.setOnClickListener(null);
        endClickView = null;
    }
}
