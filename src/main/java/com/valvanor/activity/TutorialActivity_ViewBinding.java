/*
 * Finds the tutorial pager and its indicator and sends the Next button's clicks to
 * TutorialActivity.next. Unbind removes that listener and drops every reference.
 */
package com.valvanor.activity;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvanor.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Binds the tutorial pager, its indicator and the Next click for TutorialActivity.
 */
public class TutorialActivity_ViewBinding extends ProgressActivity_ViewBinding {
  private TutorialActivity target;

  /**
   * Keeps the Next button so that unbind can detach its click listener.
   */
  private View view2131820800;

  @UiThread
  public TutorialActivity_ViewBinding(TutorialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TutorialActivity_ViewBinding(final TutorialActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.select_auth_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.select_auth_tab_layout, "field 'mTabLayout'", CircleIndicator.class);
    // The quoted text names the bound method in the error if the button's id is missing.
    view = Utils.findRequiredView(source, R.id.select_auth_button_next, "method 'next'");
    view2131820800 = view;
    // The debouncing listener filters rapid repeat clicks, so next runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    TutorialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTabLayout = null;

    // The listener is removed because the anonymous class refers to the activity; the button view
    // is then released.
    view2131820800.setOnClickListener(null);
    view2131820800 = null;

    super.unbind();
  }
}
