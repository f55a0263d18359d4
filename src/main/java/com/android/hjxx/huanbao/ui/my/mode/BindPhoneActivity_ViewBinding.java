/*
 * Looks up the six views of BindPhoneActivity in its layout and assigns them to the activity's
 * fields. It also routes taps on the two buttons to the activity's submit and SMS-code methods.
 * Each lookup is required, so binding must happen after the layout is inflated, or Butter Knife
 * throws naming the missing field.
 */
package com.android.hjxx.huanbao.ui.my.mode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

/**
 * Wires the views and click handlers of BindPhoneActivity; unbind clears them again.
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View viewItemLogin;

  private View viewLogincode;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Without an explicit root, the activity's decor view is searched, which holds the whole
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.EditTextLoginname = Utils.findRequiredViewAsType(source, R.id.EditText_loginname, "field 'EditTextLoginname'", EditText.class);
    target.EditTextLoginpwd = Utils.findRequiredViewAsType(source, R.id.EditText_loginpwd, "field 'EditTextLoginpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.TextView_item_login, "field 'TextViewItemLogin' and method 'onViewClicked'");
    // The view is found first and then cast, so one reference serves both the field and the click
    // listener.
    target.TextViewItemLogin = Utils.castView(view, R.id.TextView_item_login, "field 'TextViewItemLogin'", Button.class);
    viewItemLogin = view;
    // The debouncing listener drops rapid repeat taps, limiting duplicate bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_logincode, "field 'ImageViewLogincode' and method 'sendSmsMobile'");
    target.ImageViewLogincode = Utils.castView(view, R.id.ImageView_logincode, "field 'ImageViewLogincode'", Button.class);
    viewLogincode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsMobile();
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.EditTextLoginname = null;
    target.EditTextLoginpwd = null;
    target.TextViewItemLogin = null;
    target.ImageViewLogincode = null;

    // The listeners capture the activity, so they are removed before the references are dropped.
    viewItemLogin.setOnClickListener(null);
    viewItemLogin = null;
    viewLogincode.setOnClickListener(null);
    viewLogincode = null;
  }
}
