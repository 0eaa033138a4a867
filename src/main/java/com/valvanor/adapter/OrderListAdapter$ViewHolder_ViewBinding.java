/*
 * Assigns the title, seats, secret code and time views of an order row holder from its inflated
 * row, and clears them on unbind. Only the first unbind works; a later one throws because the
 * target is already gone.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds an order row's views.
 */
public class OrderListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and nulled by unbind.
   */
  private OrderListAdapter.ViewHolder target;

  @UiThread
  public OrderListAdapter$ViewHolder_ViewBinding(OrderListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the order row layout lacks any of these four ids, or holds another view type under
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSeats = Utils.findRequiredViewAsType(source, R.id.tvSeats, "field 'tvSeats'", TextView.class);
    target.tvSecretCode = Utils.findRequiredViewAsType(source, R.id.tvSecretCode, "field 'tvSecretCode'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSeats = null;
    target.tvSecretCode = null;
    target.tvCreatedAt = null;
  }
}
