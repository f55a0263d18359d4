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

/**
 * Connects LoginActivity's annotated fields and onViewClicked to its views, and unbind undoes
 * both.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f0900ac;

  private View view7f090094;

  private View view7f09009a;

  private View view7f090095;

  private View view7f09002b;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Looks views up from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is of another type. The string names the field in
    // that error.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.EditTextLoginname = Utils.findRequiredViewAsType(source, R.id.EditText_loginname, "field 'EditTextLoginname'", EditText.class);
    target.EditTextLoginpwd = Utils.findRequiredViewAsType(source, R.id.EditText_loginpwd, "field 'EditTextLoginpwd'", EditText.class);
    target.CheckBoxRead = Utils.findRequiredViewAsType(source, R.id.CheckBox_read, "field 'CheckBoxRead'", CheckBox.class);
    // One lookup serves both the field and the click listener. The view is also kept in its own
    // field so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.TextView_read, "field 'TextViewRead' and method 'onViewClicked'");
    target.TextViewRead = Utils.castView(view, R.id.TextView_read, "field 'TextViewRead'", TextView.class);
    view7f0900ac = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked,
    // which sorts them by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextViewItemPassword = Utils.findRequiredViewAsType(source, R.id.TextView_item_password, "field 'TextViewItemPassword'", TextView.class);
    view = Utils.findRequiredView(source, R.id.TextView_item_login, "field 'TextViewItemLogin' and method 'onViewClicked'");
    target.TextViewItemLogin = Utils.castView(view, R.id.TextView_item_login, "field 'TextViewItemLogin'", Button.class);
    view7f090094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_register, "field 'TextViewItemRegister' and method 'onViewClicked'");
    target.TextViewItemRegister = Utils.castView(view, R.id.TextView_item_register, "field 'TextViewItemRegister'", TextView.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.TextView_item_login2, "field 'TextViewItemLogin2' and method 'onViewClicked'");
    target.TextViewItemLogin2 = Utils.castView(view, R.id.TextView_item_login2, "field 'TextViewItemLogin2'", Button.class);
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ImageView_logincode, "field 'ImageViewLogincode' and method 'onViewClicked'");
    target.ImageViewLogincode = Utils.castView(view, R.id.ImageView_logincode, "field 'ImageViewLogincode'", Button.class);
    view7f09002b = view;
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
    // A null target marks the binding as cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views holding the activity through these anonymous classes.
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
    view7f090094.setOnClickListener(null);
    view7f090094 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
    view7f09002b.setOnClickListener(null);
    view7f09002b = null;
  }
}
