/*
 * Binds the three ShoeItemView views vShoe1 to vShoe3 of a ShoeViewHolderTree row into its
 * shoeItems list, in that order, and clears the list on unbind. Each lookup requires the view to
 * exist with that type, and a second unbind throws because the first one cleared target.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.ShoeItemView;

public class ShoeListAdapter$ShoeViewHolderTree_ViewBinding implements Unbinder {
  private ShoeListAdapter.ShoeViewHolderTree target;

  @UiThread
  public ShoeListAdapter$ShoeViewHolderTree_ViewBinding(ShoeListAdapter.ShoeViewHolderTree target,
      View source) {
    this.target = target;

    // The three entries match ShoeLineType.THREE, so every slot of a three-shoe line has a view.
    target.shoeItems = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.vShoe1, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe2, "field 'shoeItems'", ShoeItemView.class), 
        Utils.findRequiredViewAsType(source, R.id.vShoe3, "field 'shoeItems'", ShoeItemView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeListAdapter.ShoeViewHolderTree target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoeItems = null;
  }
}
