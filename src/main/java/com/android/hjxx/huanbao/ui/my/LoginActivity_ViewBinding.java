/*
 * Connects LoginActivity's view fields to views looked up by id under a root view, and routes
 * clicks on five of them to onViewClicked. The constructor fills each field, and for clickable
 * views also keeps the view and attaches a debouncing listener. unbind reverses both steps and may
 * run only once per instance. Until this constructor runs, the activity's view fields are null.
 */
package com.android.hjxx.huanbao.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the instance as already unbound.
   */
  private LoginActivity target;

  /**
   * These five view references exist only so unbind can detach their click listeners.
   */
  private View viewRead;

  private View viewItemLogin;

  private View viewItemRegister;

  private View viewItemLogin2;

  private View viewLogincode;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups span the whole window and the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has a different type.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.EditTextLoginname = Utils.findRequiredViewAsType(source, R.id.EditText_loginname, "field 'EditTextLoginname'", EditText.class);
    target.EditTextLoginpwd = Utils.findRequiredViewAsType(source, R.id.EditText_loginpwd, "field 'EditTextLoginpwd'", EditText.class);
    target.CheckBoxRead = Utils.findRequiredViewAsType(source, R.id.CheckBox_read, "field 'CheckBoxRead'", CheckBox.class);
    // Views that are both fields and click targets are looked up once, cast into the field, stored
    // for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.TextView_read, "field 'TextViewRead' and method 'onViewClicked'");
    target.TextViewRead = Utils.castView(view, R.id.TextView_read, "field 'TextViewRead'", TextView.class);
    viewRead = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextViewItemPassword = Utils.findRequiredViewAsType(source, R.id.TextView_item_password, "field 'TextViewItemPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TextView_item_login, "field 'TextViewItemLogin' and method 'onViewClicked'");
    target.TextViewItemLogin = Utils.castView(view, R.id.TextView_item_login, "field 'TextViewItemLogin'", Button.class);
    viewItemLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_register, "field 'TextViewItemRegister' and method 'onViewClicked'");
    target.TextViewItemRegister = Utils.castView(view, R.id.TextView_item_register, "field 'TextViewItemRegister'", TextView.class);
    viewItemRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_login2, "field 'TextViewItemLogin2' and method 'onViewClicked'");
    target.TextViewItemLogin2 = Utils.castView(view, R.id.TextView_item_login2, "field 'TextViewItemLogin2'", Button.class);
    viewItemLogin2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_logincode, "field 'ImageViewLogincode' and method 'onViewClicked'");
    target.ImageViewLogincode = Utils.castView(view, R.id.ImageView_logincode, "field 'ImageViewLogincode'", Button.class);
    viewLogincode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind on the same instance throws here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown so any later call hits the check above.
    this.target = null;

    // After this, LoginActivity code that reads these fields, such as the countdown timer's button
    // updates, gets null.
    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.EditTextLoginname = null;
    target.EditTextLoginpwd = null;
    target.CheckBoxRead = null;
    target.TextViewRead = null;
    target.TextViewItemPassword = null;
    target.TextViewItemLogin = null;
    target.TextViewItemRegister = null;
    target.TextViewItemLogin2 = null;
    target.ImageViewLogincode = null;

    // Detaching each listener removes the views' link back to the activity through the anonymous
    // listener classes.
    viewRead.setOnClickListener(null);
    viewRead = null;
    viewItemLogin.setOnClickListener(null);
    viewItemLogin = null;
    viewItemRegister.setOnClickListener(null);
    viewItemRegister = null;
    viewItemLogin2.setOnClickListener(null);
    viewItemLogin2 = null;
    viewLogincode.setOnClickListener(null);
    viewLogincode = null;
  }
}
