/*
 * Looks up the toolbar, its title view and the recycler view of a MyAreaManager by id and stores
 * them in the activity's fields, and unbind clears them again. The one-argument constructor
 * searches the activity's window decor view.
 */
package com.android.hjxx.huanbao.ui.my.center;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

public class MyAreaManager_ViewBinding implements Unbinder {
  private MyAreaManager target;

  public MyAreaManager_ViewBinding(MyAreaManager target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyAreaManager_ViewBinding(MyAreaManager target, View source) {
    this.target = target;

    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAreaManager target = this.target;
    // A second unbind call fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.recycleview = null;
  }
}
