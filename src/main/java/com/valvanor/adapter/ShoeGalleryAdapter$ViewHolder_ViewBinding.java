/*
 * Fills the one image field of a ShoeGalleryAdapter.ViewHolder from its item layout and clears it
 * on unbind. A second unbind throws, because the holder reference is nulled first and checked on
 * entry.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class ShoeGalleryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShoeGalleryAdapter.ViewHolder target;

  @UiThread
  public ShoeGalleryAdapter$ViewHolder_ViewBinding(ShoeGalleryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if ivIcon is missing from the layout or is not an ImageView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeGalleryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
  }
}
