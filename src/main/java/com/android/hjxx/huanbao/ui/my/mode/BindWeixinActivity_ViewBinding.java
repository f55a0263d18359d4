/*
 * Looks up the toolbar, title and bind button of BindWeixinActivity and assigns them to its
 * fields. Taps on the button are sent to onViewClicked. Unbind nulls those fields and detaches the
 * listener, and it may run only once.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class BindWeixinActivity_ViewBinding implements Unbinder {
  private BindWeixinActivity target;

  /**
   * The button view is kept so unbind can remove its listener.
   */
  private View viewItemLogin;

  public BindWeixinActivity_ViewBinding(BindWeixinActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWeixinActivity_ViewBinding(final BindWeixinActivity target, View source) {
    this.target = target;

    View view;
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.TextView_item_login, "field 'TextViewItemLogin' and method 'onViewClicked'");
    target.TextViewItemLogin = Utils.castView(view, R.id.TextView_item_login, "field 'TextViewItemLogin'", Button.class);
    viewItemLogin = view;
    // Debouncing drops repeated taps, so a quick double tap does not start two WeChat profile
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWeixinActivity target = this.target;
    // Calling unbind again after clearing throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.TextViewItemLogin = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    viewItemLogin.setOnClickListener(null);
    viewItemLogin = null;
  }
}
