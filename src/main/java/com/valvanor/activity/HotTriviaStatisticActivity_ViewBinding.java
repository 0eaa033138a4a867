/*
 * Assigns the toolbar, three action buttons, back button and result texts of
 * HotTriviaStatisticActivity. It implements Unbinder directly, so no superclass binds anything
 * first. The one-argument constructor roots the lookups at the window's decor view. unbind nulls
 * each field, and any lookup throws on a missing id or wrong type.
 */
package com.valvanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the toolbar, buttons and texts of the trivia statistic screen.
 */
public class HotTriviaStatisticActivity_ViewBinding implements Unbinder {
  private HotTriviaStatisticActivity target;

  @UiThread
  public HotTriviaStatisticActivity_ViewBinding(HotTriviaStatisticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTriviaStatisticActivity_ViewBinding(HotTriviaStatisticActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", Button.class);
    // Here the field names differ from the ids: btnRetake, btnResults and btnTakeNew come from
    // btnTriviaRetake, btnTriviaResults and btnTriviaTakeNew.
    target.btnRetake = Utils.findRequiredViewAsType(source, R.id.btnTriviaRetake, "field 'btnRetake'", Button.class);
    target.btnResults = Utils.findRequiredViewAsType(source, R.id.btnTriviaResults, "field 'btnResults'", Button.class);
    target.btnTakeNew = Utils.findRequiredViewAsType(source, R.id.btnTriviaTakeNew, "field 'btnTakeNew'", Button.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tvResult, "field 'tvResult'", TextView.class);
    target.tvCountTrueAnswer = Utils.findRequiredViewAsType(source, R.id.tvCountTrueAnswer, "field 'tvCountTrueAnswer'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTriviaStatisticActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.btnBack = null;
    target.btnRetake = null;
    target.btnResults = null;
    target.btnTakeNew = null;
    target.tvResult = null;
    target.tvCountTrueAnswer = null;
    target.tvDate = null;
  }
}
