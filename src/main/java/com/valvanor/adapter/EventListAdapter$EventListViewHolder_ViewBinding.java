/*
 * Connects an EventListAdapter.EventListViewHolder to the views of one inflated row. The
 * constructor fills the holder's seven fields from the source view by id, and unbind later sets
 * them back to null. The binding keeps the holder as target until unbind, which may run only once.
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

public class EventListAdapter$EventListViewHolder_ViewBinding implements Unbinder {
  private EventListAdapter.EventListViewHolder target;

  @UiThread
  public EventListAdapter$EventListViewHolder_ViewBinding(EventListAdapter.EventListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. The quoted field
    // name goes into the error raised when a view is missing or is of another type.
    target.ivEvent = Utils.findRequiredViewAsType(source, R.id.ivEvent, "field 'ivEvent'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEventLocation = Utils.findRequiredViewAsType(source, R.id.tvEventLocation, "field 'tvEventLocation'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvLikes, "field 'tvLikes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventListAdapter.EventListViewHolder target = this.target;
    // target is cleared before the fields, so a second call fails here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEvent = null;
    target.ivLike = null;
    target.tvTitle = null;
    target.tvEventLocation = null;
    target.tvCreatedAt = null;
    target.tvComments = null;
    target.tvLikes = null;
  }
}
