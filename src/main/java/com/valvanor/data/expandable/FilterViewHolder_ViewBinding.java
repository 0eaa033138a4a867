/*
 * Fills the three view fields of a FilterViewHolder by id from the given root view and nulls them
 * again on unbind; ButterKnife.bind in the holder's constructor creates this class.
 */
package com.valvanor.data.expandable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class FilterViewHolder_ViewBinding implements Unbinder {
  private FilterViewHolder target;

  @UiThread
  public FilterViewHolder_ViewBinding(FilterViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has the wrong
    // type, and its message names the field.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.parent_title, "field 'mTitle'", TextView.class);
    target.mSelected = Utils.findRequiredViewAsType(source, R.id.parent_selected, "field 'mSelected'", TextView.class);
    target.mArrow = Utils.findRequiredViewAsType(source, R.id.parent_icon, "field 'mArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mSelected = null;
    target.mArrow = null;
  }
}
