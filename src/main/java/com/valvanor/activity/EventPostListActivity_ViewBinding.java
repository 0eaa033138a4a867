/*
 * Assigns only the toolbar of EventPostListActivity, after the superclass binds its own fields.
 * unbind nulls it, then calls super.unbind. A missing toolbar id or a view of another type throws.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the event posts screen's toolbar after the superclass binds its own views.
 */
public class EventPostListActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventPostListActivity target;

  @UiThread
  public EventPostListActivity_ViewBinding(EventPostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventPostListActivity_ViewBinding(EventPostListActivity target, View source) {
    super(target, source);

    this.target = target;

    // The only view this class adds; the superclass handles the rest.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EventPostListActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    super.unbind();
  }
}
