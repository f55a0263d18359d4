/*
 * Binds PaihangbangActivity's three view fields by id and clears them on unbind. The
 * single-argument constructor searches the window's decor view, so any view in the activity's
 * layout is found.
 */
package com.android.hjxx.huanbao.ui.home.mode;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.hjxx.huanbao.R;

/**
 * Fills PaihangbangActivity's view fields; the screen has no click bindings.
 */
public class PaihangbangActivity_ViewBinding implements Unbinder {
  private PaihangbangActivity target;

  public PaihangbangActivity_ViewBinding(PaihangbangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaihangbangActivity_ViewBinding(PaihangbangActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.TextViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.TextView_toolbar_title, "field 'TextViewToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaihangbangActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.TextViewToolbarTitle = null;
    target.toolbar = null;
    target.recycleview = null;
  }
}
