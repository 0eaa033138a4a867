/*
 * Assigns the toolbar, event list, calendar and empty-state text of EventCalendarActivity from a
 * root view, after the superclass binds its own fields, and nulls them on unbind before
 * super.unbind. Each view is required, so a missing id or wrong type throws during construction.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.valvanor.R;

/**
 * Binds the calendar screen's views after the superclass binds its own.
 */
public class EventCalendarActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private EventCalendarActivity target;

  @UiThread
  public EventCalendarActivity_ViewBinding(EventCalendarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventCalendarActivity_ViewBinding(EventCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The layout id is list while the field is listView, so renaming either side must keep this
    // pairing.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", MaterialCalendarView.class);
    // Must be a TextView; another view type under this id makes the lookup throw.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    EventCalendarActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;
    target.calendarView = null;
    target.emptyView = null;

    super.unbind();
  }
}
