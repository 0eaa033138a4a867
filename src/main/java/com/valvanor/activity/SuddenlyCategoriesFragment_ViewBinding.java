/*
 * Binds three view fields of SuddenlyCategoriesFragment from a root view and later clears them.
 * The constructor looks up each id and casts it to the field's type. unbind nulls the target and
 * those fields, and a second call throws.
 */
package com.valvanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.valvanor.R;
import com.valvanor.ui.TopCropImageView;

public class SuddenlyCategoriesFragment_ViewBinding implements Unbinder {
  private SuddenlyCategoriesFragment target;

  @UiThread
  public SuddenlyCategoriesFragment_ViewBinding(SuddenlyCategoriesFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanel, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", TopCropImageView.class);
    target.rvSuddenly = Utils.findRequiredViewAsType(source, R.id.rvSuddenly, "field 'rvSuddenly'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuddenlyCategoriesFragment target = this.target;
    // Guards against a second unbind, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding holds no reference to the fragment afterwards.
    this.target = null;

    target.slidingUpPanelLayout = null;
    target.ivBackground = null;
    target.rvSuddenly = null;
  }
}
