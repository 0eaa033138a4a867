/*
 * Looks up three TextViews of the results header by id and stores them in the header's fields,
 * then nulls those fields on unbind. The binding keeps the header only until unbind, which may run
 * once.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the count, date and points texts of the results header.
 */
public class HotTriviaResultsHeaderView_ViewBinding implements Unbinder {
  private HotTriviaResultsHeaderView target;

  @UiThread
  public HotTriviaResultsHeaderView_ViewBinding(HotTriviaResultsHeaderView target) {
    // The header is its own source, so the ids are searched among the header's own child views.
    this(target, target);
  }

  @UiThread
  public HotTriviaResultsHeaderView_ViewBinding(HotTriviaResultsHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTotalPoints = Utils.findRequiredViewAsType(source, R.id.tvTotalPoints, "field 'tvTotalPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTriviaResultsHeaderView target = this.target;
    // A second unbind throws instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswerCount = null;
    target.tvDate = null;
    target.tvTotalPoints = null;
  }
}
