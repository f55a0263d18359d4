/*
 * Connects a MyFind to its views: the toolbar, title and recycler view are looked up by id and
 * stored. The three radio buttons are stored too and given click listeners that call
 * onViewClicked. unbind clears the activity's fields, then removes those listeners through the
 * button references kept here.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class MyFind_ViewBinding implements Unbinder {
  private MyFind target;

  private View radioButtonType1View;
  private View radioButtonType2View;
  private View radioButtonType3View;

  public MyFind_ViewBinding(MyFind target) {
    // With no explicit root, lookups search the activity's window decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyFind_ViewBinding(final MyFind target, View source) {
    this.target = target;

    View view;
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string goes into the error raised when the id is missing, and castView fails
    // if the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.RadioButton_type1, "field 'RadioButtonType1' and method 'onViewClicked'");
    target.RadioButtonType1 = Utils.castView(view, R.id.RadioButton_type1, "field 'RadioButtonType1'", RadioButton.class);
    radioButtonType1View = view;
    // p0 is the clicked view itself, so onViewClicked can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RadioButton_type2, "field 'RadioButtonType2' and method 'onViewClicked'");
    target.RadioButtonType2 = Utils.castView(view, R.id.RadioButton_type2, "field 'RadioButtonType2'", RadioButton.class);
    radioButtonType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.RadioButton_type3, "field 'RadioButtonType3' and method 'onViewClicked'");
    target.RadioButtonType3 = Utils.castView(view, R.id.RadioButton_type3, "field 'RadioButtonType3'", RadioButton.class);
    radioButtonType3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyFind target = this.target;
    // A null target marks a binding that is already unbound; this check makes a second call fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.RadioButtonType1 = null;
    target.RadioButtonType2 = null;
    target.RadioButtonType3 = null;
    target.recycleview = null;

    // Detaching the listeners stops taps on the buttons, which still exist, from reaching the
    // unbound activity.
    radioButtonType1View.setOnClickListener(null);
    radioButtonType1View = null;
    radioButtonType2View.setOnClickListener(null);
    radioButtonType2View = null;
    radioButtonType3View.setOnClickListener(null);
    radioButtonType3View = null;
  }
}
