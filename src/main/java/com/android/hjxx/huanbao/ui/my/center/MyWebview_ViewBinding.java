/*
 * Binds MyWebview's toolbar, title and WebView fields by id, searching the decor view when only
 * the activity is given, and nulls them in unbind.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

/**
 * Fills MyWebview's view fields; the screen has no click bindings.
 */
public class MyWebview_ViewBinding implements Unbinder {
  private MyWebview target;

  public MyWebview_ViewBinding(MyWebview target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWebview_ViewBinding(MyWebview target, View source) {
    this.target = target;

    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Throws if the layout lacks this id or the view there is not a WebView.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    MyWebview target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    // Nulling the fields drops the activity's references to its views.
    target.webview = null;
  }
}
