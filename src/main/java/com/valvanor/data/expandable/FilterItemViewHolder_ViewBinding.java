/*
 * Stores the child_title view of the given view, as a CheckedTextView, in the holder's mTitle
 * field, and sets it back to null on unbind, which may run only once.
 */
package com.valvanor.data.expandable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the checkable title of a filter choice.
 */
public class FilterItemViewHolder_ViewBinding implements Unbinder {
  private FilterItemViewHolder target;

  @UiThread
  public FilterItemViewHolder_ViewBinding(FilterItemViewHolder target, View source) {
    this.target = target;

    target.mTitle = Utils.findRequiredViewAsType(source, R.id.child_title, "field 'mTitle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind throw at the null check above.
    this.target = null;

    target.mTitle = null;
  }
}
