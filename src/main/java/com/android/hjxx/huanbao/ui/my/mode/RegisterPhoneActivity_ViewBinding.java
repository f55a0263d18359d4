/*
 * Binds RegisterPhoneActivity's six view fields and gives the code button and the login button one
 * shared handler, onViewClicked, which receives the tapped view. Each click target is also kept in
 * its own field, so unbind can strip its listener after clearing the activity's references.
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
 * Wires the views of RegisterPhoneActivity and sends both buttons to onViewClicked; unbind clears
 * them again.
 */
public class RegisterPhoneActivity_ViewBinding implements Unbinder {
  private RegisterPhoneActivity target;

  /**
   * viewLogincode and viewItemLogin mirror the two clickable views and are used only in unbind.
   */
  private View viewLogincode;

  private View viewItemLogin;

  public RegisterPhoneActivity_ViewBinding(RegisterPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPhoneActivity_ViewBinding(final RegisterPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ImageView_logincode, "field 'ImageViewLogincode' and method 'onViewClicked'");
    // Cast to Button, so the view under this id must be a Button whatever the field name says, or
    // castView throws.
    target.ImageViewLogincode = Utils.castView(view, R.id.ImageView_logincode, "field 'ImageViewLogincode'", Button.class);
    viewLogincode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the clicked view, so onViewClicked has to branch on its id to tell
        // the code button from the login button.
        target.onViewClicked(p0);
      }
    });
    // The two edit fields get no listener, only field bindings.
    target.EditTextLoginname = Utils.findRequiredViewAsType(source, R.id.EditText_loginname, "field 'EditTextLoginname'", EditText.class);
    target.EditTextLoginpwd = Utils.findRequiredViewAsType(source, R.id.EditText_loginpwd, "field 'EditTextLoginpwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.TextView_item_login, "field 'TextViewItemLogin' and method 'onViewClicked'");
    target.TextViewItemLogin = Utils.castView(view, R.id.TextView_item_login, "field 'TextViewItemLogin'", Button.class);
    viewItemLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    RegisterPhoneActivity target = this.target;
    // target doubles as the bound flag: it is nulled before clearing, so a repeat unbind throws
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ImageViewLogincode = null;
    target.EditTextLoginname = null;
    target.EditTextLoginpwd = null;
    target.TextViewItemLogin = null;
    target.TextViewToolbarTitle = null;
    target.toolbar = null;

    // Listeners go after the fields; the saved views are needed here because the activity's fields
    // are already null.
    viewLogincode.setOnClickListener(null);
    viewLogincode = null;
    viewItemLogin.setOnClickListener(null);
    viewItemLogin = null;
  }
}
