/*
 * Assigns the event list and toolbar of EventSimpleListActivity from a root view, after the
 * superclass binds its own fields. unbind nulls both, then calls super.unbind. Either lookup
 * throws on a missing id or wrong type.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the event picker's views after the superclass binds its own.
 */
public class EventSimpleListActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventSimpleListActivity target;

  @UiThread
  public EventSimpleListActivity_ViewBinding(EventSimpleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSimpleListActivity_ViewBinding(EventSimpleListActivity target, View source) {
    super(target, source);

    this.target = target;

    // This layout's list id is listView, not the list id the calendar screen uses.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    EventSimpleListActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;

    super.unbind();
  }
}
