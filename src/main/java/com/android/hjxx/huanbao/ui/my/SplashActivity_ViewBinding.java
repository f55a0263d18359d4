/*
 * Fills the view fields of a SplashActivity from its layout and sends taps on its five entry
 * layouts to onViewClicked. The one-argument constructor uses the activity window's decor view as
 * the search root. The two-argument constructor does all the lookups and fails if an id is missing
 * or holds a different view class. unbind clears the activity fields, then removes the five
 * listeners through views this object stored, and it may be called only once.
 */
package com.android.hjxx.huanbao.ui.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class SplashActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as cleared.
   */
  private SplashActivity target;

  /**
   * These five fields keep the clickable layouts for unbind, which removes their listeners after
   * the activity fields are already null.
   */
  private View yuView;

  private View huanjingView;

  private View dongwuView;

  private View xunhuView;

  private View wodeView;

  /**
   * The decor view holds the whole window content, so every id in the activity's layout can be
   * found from it once the content view has been set.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    View view;
    // The title text and toolbar are bound only and get no click handler.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each entry is fetched untyped, cast to LinearLayout, stored and given a debouncing listener
    // that forwards to onViewClicked. The same four steps repeat for all five entries.
    view = Utils.findRequiredView(source, R.id.LinearLayout_item_yu, "field 'LinearLayoutItemYu' and method 'onViewClicked'");
    target.LinearLayoutItemYu = Utils.castView(view, R.id.LinearLayout_item_yu, "field 'LinearLayoutItemYu'", LinearLayout.class);
    yuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The captured constructor parameter is called here, not the field, so clearing
        // this.target in unbind does not by itself stop a click. Removing the listener in unbind
        // does.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LinearLayout_item_huanjing, "field 'LinearLayoutItemHuanjing' and method 'onViewClicked'");
    target.LinearLayoutItemHuanjing = Utils.castView(view, R.id.LinearLayout_item_huanjing, "field 'LinearLayoutItemHuanjing'", LinearLayout.class);
    huanjingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LinearLayout_item_dongwu, "field 'LinearLayoutItemDongwu' and method 'onViewClicked'");
    target.LinearLayoutItemDongwu = Utils.castView(view, R.id.LinearLayout_item_dongwu, "field 'LinearLayoutItemDongwu'", LinearLayout.class);
    dongwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LinearLayout_item_xunhu, "field 'LinearLayoutItemXunhu' and method 'onViewClicked'");
    target.LinearLayoutItemXunhu = Utils.castView(view, R.id.LinearLayout_item_xunhu, "field 'LinearLayoutItemXunhu'", LinearLayout.class);
    xunhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.LinearLayout_item_wode, "field 'LinearLayoutItemWode' and method 'onViewClicked'");
    target.LinearLayoutItemWode = Utils.castView(view, R.id.LinearLayout_item_wode, "field 'LinearLayoutItemWode'", LinearLayout.class);
    wodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The body container and the city text are bound without listeners. SplashActivity changes
    // their visibility and text when a location result arrives.
    target.LinearLayoutItemBody = Utils.findRequiredViewAsType(source, R.id.LinearLayout_item_body, "field 'LinearLayoutItemBody'", LinearLayout.class);
    target.TextViewItemChengshi = Utils.findRequiredViewAsType(source, R.id.TextView_item_chengshi, "field 'TextViewItemChengshi'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.LinearLayoutItemYu = null;
    target.LinearLayoutItemHuanjing = null;
    target.LinearLayoutItemDongwu = null;
    target.LinearLayoutItemXunhu = null;
    target.LinearLayoutItemWode = null;
    target.LinearLayoutItemBody = null;
    target.TextViewItemChengshi = null;

    // Each listener is removed before the stored view is dropped, so the view stops holding a
    // listener that refers to the activity.
    yuView.setOnClickListener(null);
    yuView = null;
    huanjingView.setOnClickListener(null);
    huanjingView = null;
    dongwuView.setOnClickListener(null);
    dongwuView = null;
    xunhuView.setOnClickListener(null);
    xunhuView = null;
    wodeView.setOnClickListener(null);
    wodeView = null;
  }
}
