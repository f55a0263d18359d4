/*
 * Binds MySetting's four view fields and hooks the agreement row's click to onViewClicked; unbind
 * drops the fields and the listener in one pass.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

/**
 * Fills MySetting's view fields and wires the agreement row to onViewClicked.
 */
public class MySetting_ViewBinding implements Unbinder {
  private MySetting target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewItemXieyi;

  public MySetting_ViewBinding(MySetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySetting_ViewBinding(final MySetting target, View source) {
    this.target = target;

    View view;
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.TextViewVersion = Utils.findRequiredViewAsType(source, R.id.TextView_version, "field 'TextViewVersion'", TextView.class);
    // One lookup serves both the field and the click target, so the row must be a TextView or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.TextView_item_xieyi, "field 'TextViewItemXieyi' and method 'onViewClicked'");
    target.TextViewItemXieyi = Utils.castView(view, R.id.TextView_item_xieyi, "field 'TextViewItemXieyi'", TextView.class);
    viewItemXieyi = view;
    // The debouncing listener ignores taps until its posted reset runs, so a double tap opens the
    // agreement once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MySetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.TextViewVersion = null;
    target.TextViewItemXieyi = null;

    // Removing the listener stops a late click from calling into an unbound activity.
    viewItemXieyi.setOnClickListener(null);
    viewItemXieyi = null;
  }
}
