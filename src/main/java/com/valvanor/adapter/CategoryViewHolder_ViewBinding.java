/*
 * Looks up the icon, title and subtitle in a category row's view and stores them on the holder.
 * Unbind nulls them so the holder no longer refers to the row's views.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the icon, title and subtitle of a category row.
 */
public class CategoryViewHolder_ViewBinding implements Unbinder {
  /**
   * The target is kept only until unbind. A null here means the bindings were already cleared.
   */
  private CategoryViewHolder target;

  @UiThread
  public CategoryViewHolder_ViewBinding(CategoryViewHolder target, View source) {
    this.target = target;

    // All three lookups are required: a missing id or a wrong view type makes construction fail,
    // and the quoted field name appears in the error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryViewHolder target = this.target;
    // A second unbind throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The three fields are nulled in the same order they were bound.
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
  }
}
