/*
 * Connects an EventListForSelectAdapter.ViewHolder to one inflated row. The constructor fills its
 * four view fields from source by id, and unbind sets them back to null, which can happen only
 * once per binding.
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

public class EventListForSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EventListForSelectAdapter.ViewHolder target;

  @UiThread
  public EventListForSelectAdapter$ViewHolder_ViewBinding(EventListForSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A view missing from source, or of another class, raises an error naming the field.
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListForSelectAdapter.ViewHolder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvent = null;
    target.tvTitle = null;
    target.tvEventLocation = null;
    target.tvCreatedAt = null;
  }
}
