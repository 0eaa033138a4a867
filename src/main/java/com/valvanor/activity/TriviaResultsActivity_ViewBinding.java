/*
 * Attaches the trivia results views to the activity, then detaches them in reverse order: this
 * class's fields first, then the superclass's.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the answers list and the toolbar after the superclass binds its own.
 */
public class TriviaResultsActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private TriviaResultsActivity target;

  @UiThread
  public TriviaResultsActivity_ViewBinding(TriviaResultsActivity target) {
    // This form is for an activity whose content view is already set; the whole window is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TriviaResultsActivity_ViewBinding(TriviaResultsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so the results layout must hold these ids with these types.
    target.recyclerAnswers = Utils.findRequiredViewAsType(source, R.id.recyclerAnswers, "field 'recyclerAnswers'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TriviaResultsActivity target = this.target;
    // A second unbind throws, so each binding is cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAnswers = null;
    target.toolbar = null;

    // The superclass's views are cleared last, after this class's fields.
    super.unbind();
  }
}
