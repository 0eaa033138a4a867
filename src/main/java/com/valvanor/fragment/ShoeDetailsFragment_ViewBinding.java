/*
 * Butter Knife binding: the constructor looks up the required RecyclerView in the source view and
 * stores it in the fragment's field, and unbind nulls that field so the fragment no longer holds
 * the view.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the list that holds the shoe header and its comments.
 */
public class ShoeDetailsFragment_ViewBinding implements Unbinder {
  private ShoeDetailsFragment target;

  @UiThread
  public ShoeDetailsFragment_ViewBinding(ShoeDetailsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeDetailsFragment target = this.target;
    // The target is nulled before the field is cleared, so a repeated unbind throws here instead
    // of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
