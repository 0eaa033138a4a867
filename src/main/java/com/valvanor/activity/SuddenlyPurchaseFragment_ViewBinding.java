/*
 * Looks up the six purchase views inside the root view it is given, stores them in the fragment's
 * fields, and nulls them all on unbind. There is no superclass binding here, so the caller must
 * supply the root view.
 */
package com.valvanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;
import com.valvanor.ui.TopCropImageView;

/**
 * Binds the purchase page's views.
 */
public class SuddenlyPurchaseFragment_ViewBinding implements Unbinder {
  /**
   * The target is kept only until unbind. A null here means the bindings were already cleared.
   */
  private SuddenlyPurchaseFragment target;

  @UiThread
  public SuddenlyPurchaseFragment_ViewBinding(SuddenlyPurchaseFragment target, View source) {
    this.target = target;

    // Each lookup is required: if an id is missing or a view has a different type, construction
    // fails, and the quoted field name appears in the error.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", TopCropImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btnBuy, "field 'btnBuy'", Button.class);
    target.llSuddenlyAd = Utils.findRequiredViewAsType(source, R.id.llSuddenlyAd, "field 'llSuddenlyAd'", LinearLayout.class);
    // llPlayVideo is found without a type, so any kind of View at that id is accepted.
    target.llPlayVideo = Utils.findRequiredView(source, R.id.llPlayVideo, "field 'llPlayVideo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SuddenlyPurchaseFragment target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnBuy = null;
    target.llSuddenlyAd = null;
    target.llPlayVideo = null;
  }
}
