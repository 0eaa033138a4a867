/*
 * Sets the single ShoeItemView of a ShoeViewHolderOne from the vShoe id, which must exist under
 * source with that type, and nulls it on unbind. A second unbind throws because the first one
 * clears the stored target.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.ShoeItemView;

public class ShoeListAdapter$ShoeViewHolderOne_ViewBinding implements Unbinder {
  private ShoeListAdapter.ShoeViewHolderOne target;

  @UiThread
  public ShoeListAdapter$ShoeViewHolderOne_ViewBinding(ShoeListAdapter.ShoeViewHolderOne target,
      View source) {
    this.target = target;

    target.shoeItemView = Utils.findRequiredViewAsType(source, R.id.vShoe, "field 'shoeItemView'", ShoeItemView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeListAdapter.ShoeViewHolderOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoeItemView = null;
  }
}
