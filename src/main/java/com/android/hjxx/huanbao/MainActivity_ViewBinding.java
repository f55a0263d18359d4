/*
 * Connects MainActivity's two fields and its click handler to the views, and later undoes that.
 * The constructor looks up each tab button, stores it in the activity and keeps it here so that
 * unbind can remove its listener.
 */
package com.android.hjxx.huanbao;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's two tab buttons and wires both to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View radioButtonFindView;

  private View radioButtonMyView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With no view given, the lookup starts at the window's decor view. The content must already
    // be set, which BaseActivity does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.RadioButton_find, "field 'RadioButtonFind' and method 'onViewClicked'");
    target.RadioButtonFind = Utils.castView(view, R.id.RadioButton_find, "field 'RadioButtonFind'", RadioButton.class);
    radioButtonFindView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RadioButton_my, "field 'RadioButtonMy' and method 'onViewClicked'");
    target.RadioButtonMy = Utils.castView(view, R.id.RadioButton_my, "field 'RadioButtonMy'", RadioButton.class);
    radioButtonMyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RadioButtonFind = null;
    target.RadioButtonMy = null;

    radioButtonFindView.setOnClickListener(null);
    radioButtonFindView = null;
    radioButtonMyView.setOnClickListener(null);
    radioButtonMyView = null;
  }
}
