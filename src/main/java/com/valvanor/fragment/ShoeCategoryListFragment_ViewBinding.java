/*
 * Connects the nine view fields of ShoeCategoryListFragment to views in an inflated layout and
 * later clears them. The constructor looks up each id in the source view and assigns the result,
 * and unbind drops the fragment reference and nulls every field. mBlockerPanel is not part of this
 * binding because the fragment builds it in code.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valvanor.R;
import com.valvanor.ui.SimpleListItemView;
import com.valvanor.ui.TopCropImageView;

public class ShoeCategoryListFragment_ViewBinding implements Unbinder {
  private ShoeCategoryListFragment target;

  @UiThread
  public ShoeCategoryListFragment_ViewBinding(ShoeCategoryListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or, for the typed variants, if the view has another
    // class; the quoted field name appears in that error.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", TopCropImageView.class);
    target.vAllShoes = Utils.findRequiredViewAsType(source, R.id.vAllShoes, "field 'vAllShoes'", SimpleListItemView.class);
    target.vMyShoes = Utils.findRequiredViewAsType(source, R.id.vMyShoes, "field 'vMyShoes'", SimpleListItemView.class);
    target.vBookmarkedShoes = Utils.findRequiredViewAsType(source, R.id.vBookmarkedShoes, "field 'vBookmarkedShoes'", SimpleListItemView.class);
    target.vShoeVideo = Utils.findRequiredViewAsType(source, R.id.vShoeVideo, "field 'vShoeVideo'", SimpleListItemView.class);
    // These two fields are declared as plain View, so no type check is needed.
    target.headerView = Utils.findRequiredView(source, R.id.vSlidingUpPanelHeader, "field 'headerView'");
    target.tvMenu = Utils.findRequiredView(source, R.id.tvMenu, "field 'tvMenu'");
    target.ivMenuArrow = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivMenuArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoeCategoryListFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call hit this guard.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingUpPanelLayout = null;
    target.ivBackground = null;
    target.vAllShoes = null;
    target.vMyShoes = null;
    target.vBookmarkedShoes = null;
    target.vShoeVideo = null;
    target.headerView = null;
    target.tvMenu = null;
    target.ivMenuArrow = null;
  }
}
