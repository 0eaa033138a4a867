/*
 * Assigns the five view fields of a shoe row holder from the inflated row: picture, description,
 * status, rating bar and comment count. Unbind sets them back to null. The target reference is
 * dropped on the first unbind, so a second call throws instead of clearing twice.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the picture, description, status, rating and comment count of a shoe row.
 */
public class MyShoeListAdapter$MyShoeViewHolder_ViewBinding implements Unbinder {
  private MyShoeListAdapter.MyShoeViewHolder target;

  @UiThread
  public MyShoeListAdapter$MyShoeViewHolder_ViewBinding(MyShoeListAdapter.MyShoeViewHolder target, View source) {
    this.target = target;

    // Every lookup is required. A layout that lacks one of these ids, or holds a different view
    // class under it, throws here.
    target.ivShoe = Utils.findRequiredViewAsType(source, R.id.ivShoe, "field 'ivShoe'", ImageView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.rbShoe = Utils.findRequiredViewAsType(source, R.id.rbShoe, "field 'rbShoe'", RatingBar.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShoeListAdapter.MyShoeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the state check above trips on any later call.
    this.target = null;

    target.ivShoe = null;
    target.tvDescription = null;
    target.tvStatus = null;
    target.rbShoe = null;
    target.tvComments = null;
  }
}
