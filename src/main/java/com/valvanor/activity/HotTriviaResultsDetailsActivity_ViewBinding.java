/*
 * Assigns the toolbar, tabs, pager and retake button of HotTriviaResultsDetailsActivity from a
 * root view, after the superclass binds its own fields. unbind nulls them, then calls
 * super.unbind. Each lookup is required and throws on a missing id or wrong type.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the toolbar, tabs, pager and retake button of the results details screen after the
 * superclass binds its own.
 */
public class HotTriviaResultsDetailsActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private HotTriviaResultsDetailsActivity target;

  @UiThread
  public HotTriviaResultsDetailsActivity_ViewBinding(HotTriviaResultsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotTriviaResultsDetailsActivity_ViewBinding(HotTriviaResultsDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // Field and layout id share the name btnTriviaRetake here, unlike the statistic screen.
    target.btnTriviaRetake = Utils.findRequiredViewAsType(source, R.id.btnTriviaRetake, "field 'btnTriviaRetake'", Button.class);
  }

  @Override
  public void unbind() {
    HotTriviaResultsDetailsActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnTriviaRetake = null;

    super.unbind();
  }
}
