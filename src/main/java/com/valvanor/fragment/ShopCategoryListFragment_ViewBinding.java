/*
 * Binds ShopCategoryListFragment's sliding panel, category RecyclerView and background image from
 * the inflated layout by id. Each lookup fails if its view is absent or of the wrong type. unbind
 * nulls the three fields and the stored target, and a second call throws IllegalStateException, so
 * the fragment may unbind only once per bind.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valvanor.R;
import com.valvanor.ui.TopCropImageView;

public class ShopCategoryListFragment_ViewBinding implements Unbinder {
  private ShopCategoryListFragment target;

  @UiThread
  public ShopCategoryListFragment_ViewBinding(ShopCategoryListFragment target, View source) {
    this.target = target;

    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.rvShopCategory = Utils.findRequiredViewAsType(source, R.id.rvShopCategory, "field 'rvShopCategory'", RecyclerView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", TopCropImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCategoryListFragment target = this.target;
    // target is cleared before the fields, so any later unbind sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingUpPanelLayout = null;
    target.rvShopCategory = null;
    target.ivBackground = null;
  }
}
