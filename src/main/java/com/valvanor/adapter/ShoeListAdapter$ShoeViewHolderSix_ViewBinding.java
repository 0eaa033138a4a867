/*
 * Fills a ShoeViewHolderSix's shoeItems with the six ShoeItemView views found by id in source,
 * each required to exist with that type, and drops the list again on unbind. Calling unbind twice
 * throws, since the first call clears the stored target before nulling the field.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.ShoeItemView;

public class ShoeListAdapter$ShoeViewHolderSix_ViewBinding implements Unbinder {
  private ShoeListAdapter.ShoeViewHolderSix target;

  @UiThread
  public ShoeListAdapter$ShoeViewHolderSix_ViewBinding(ShoeListAdapter.ShoeViewHolderSix target,
      View source) {
    this.target = target;

    // Slot order vShoe1 to vShoe6 is the index that the holder's bind passes on, so index 5 shows
    // the sixth shoe of the line.
    target.shoeItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.vShoe1, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe2, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe3, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe4, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe5, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe6, "field 'shoeItems'", ShoeItemView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeListAdapter.ShoeViewHolderSix target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoeItems = null;
  }
}
