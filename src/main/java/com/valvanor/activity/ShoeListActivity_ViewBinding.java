package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the toolbar, the shoe list, its refresh layout and the empty view after the superclass
 * binds its own.
 */
public class ShoeListActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private ShoeListActivity target;

  @UiThread
  public ShoeListActivity_ViewBinding(ShoeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoeListActivity_ViewBinding(ShoeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredView(source, R.id.empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind() {
    ShoeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;

    super.unbind();
  }
}
