/*
 * Connects a FindFragment to its inflated layout. The constructor looks up each required view by
 * id, assigns it to the fragment's matching field and attaches a click handler on the find button
 * that calls onViewClicked. unbind undoes all of this, and it can run only once.
 */
package com.android.hjxx.huanbao.ui.find;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the fragment's ButtonFind
   * field has been cleared.
   */
  private View buttonFindView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, if the layout lacks the id or
    // the view has another type.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.Button_find, "field 'ButtonFind' and method 'onViewClicked'");
    target.ButtonFind = Utils.castView(view, R.id.Button_find, "field 'ButtonFind'", Button.class);
    buttonFindView = view;
    // The debouncing listener drops further clicks until the main thread has moved on, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.RelativeLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.RelativeLayout_empty, "field 'RelativeLayoutEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // Nulling target marks the binding as cleared, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.ButtonFind = null;
    target.RelativeLayoutEmpty = null;

    buttonFindView.setOnClickListener(null);
    buttonFindView = null;
  }
}
