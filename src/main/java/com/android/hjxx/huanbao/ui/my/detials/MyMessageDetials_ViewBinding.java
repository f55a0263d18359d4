/*
 * Binds the annotated view fields of MyMessageDetials to views found under a root view and routes
 * clicks on the find id to onViewClicked. unbind clears the fields and the listener, and may run
 * only once.
 */
package com.android.hjxx.huanbao.ui.my.detials;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class MyMessageDetials_ViewBinding implements Unbinder {
  private MyMessageDetials target;

  private View viewTextViewFindId;

  public MyMessageDetials_ViewBinding(MyMessageDetials target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageDetials_ViewBinding(final MyMessageDetials target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.TextViewMessageTitle = Utils.findRequiredViewAsType(source, R.id.TextView_messageTitle, "field 'TextViewMessageTitle'", TextView.class);
    target.TextViewMessageTime = Utils.findRequiredViewAsType(source, R.id.TextView_messageTime, "field 'TextViewMessageTime'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.TextView_findId, "field 'TextViewFindId' and method 'onViewClicked'");
    target.TextViewFindId = Utils.castView(view, R.id.TextView_findId, "field 'TextViewFindId'", TextView.class);
    // The view is kept so that unbind can remove its click listener.
    viewTextViewFindId = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps navigates once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.TextViewMessageContent = Utils.findRequiredViewAsType(source, R.id.TextView_messageContent, "field 'TextViewMessageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyMessageDetials target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.TextViewMessageTitle = null;
    target.TextViewMessageTime = null;
    target.TextViewFindId = null;
    target.TextViewMessageContent = null;

    viewTextViewFindId.setOnClickListener(null);
    viewTextViewFindId = null;
  }
}
