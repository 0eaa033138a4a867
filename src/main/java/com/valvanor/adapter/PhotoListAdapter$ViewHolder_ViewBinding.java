/*
 * Assigns the single image view of a photo cell holder from its inflated cell, and clears it on
 * unbind. Unbind works once and throws on any repeat call.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds a photo cell's image.
 */
public class PhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhotoListAdapter.ViewHolder target;

  @UiThread
  public PhotoListAdapter$ViewHolder_ViewBinding(PhotoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming the field, when the cell layout has no ImageView under this id.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
