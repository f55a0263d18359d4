/*
 * Connects each view field of FindAmapActivity to the view with the matching id under a root view,
 * and later clears those fields again. The one-argument constructor uses the window's decor view
 * as the root, so it must run after the activity's layout has been set. unbind can run only once;
 * a second call throws.
 */
package com.android.hjxx.huanbao.ui.find.amap;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.hjxx.huanbao.R;

public class FindAmapActivity_ViewBinding implements Unbinder {
  private FindAmapActivity target;

  @UiThread
  public FindAmapActivity_ViewBinding(FindAmapActivity target) {
    // Using the decor view means the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindAmapActivity_ViewBinding(FindAmapActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class throws, and the quoted
    // field name is used in that error.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.TextViewToolbarShangchuan = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_shangchuan, "field 'TextViewToolbarShangchuan'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.TextViewStartAddress = Utils.findRequiredViewAsType(source, R.id.TextView_startAddress, "field 'TextViewStartAddress'", TextView.class);
    target.TextViewEndAddress = Utils.findRequiredViewAsType(source, R.id.TextView_endAddress, "field 'TextViewEndAddress'", TextView.class);
    target.TextViewEndTime = Utils.findRequiredViewAsType(source, R.id.TextView_endTime, "field 'TextViewEndTime'", TextView.class);
    target.TextViewStartTime = Utils.findRequiredViewAsType(source, R.id.TextView_startTime, "field 'TextViewStartTime'", TextView.class);
    target.TextViewRangeAll = Utils.findRequiredViewAsType(source, R.id.TextView_rangeAll, "field 'TextViewRangeAll'", TextView.class);
    target.TextViewTimeAll = Utils.findRequiredViewAsType(source, R.id.TextView_timeAll, "field 'TextViewTimeAll'", TextView.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rlMap, "field 'rlMap'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindAmapActivity target = this.target;
    // The target is cleared here before the fields, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that reaches them after
    // unbinding gets null references.
    target.TextViewToolbarTitle = null;
    target.TextViewToolbarShangchuan = null;
    target.toolbar = null;
    target.mapView = null;
    target.TextViewStartAddress = null;
    target.TextViewEndAddress = null;
    target.TextViewEndTime = null;
    target.TextViewStartTime = null;
    target.TextViewRangeAll = null;
    target.TextViewTimeAll = null;
    target.rlMap = null;
  }
}
