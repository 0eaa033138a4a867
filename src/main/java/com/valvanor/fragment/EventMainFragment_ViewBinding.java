/*
 * The constructor looks up tabLayout and viewPager in the source view and sets them on the
 * fragment; unbind clears both and this binding's own reference, after which the binding cannot be
 * used again.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the event tabs and their pager.
 */
public class EventMainFragment_ViewBinding implements Unbinder {
  private EventMainFragment target;

  @UiThread
  public EventMainFragment_ViewBinding(EventMainFragment target, View source) {
    this.target = target;

    // Both ids are required and class-checked, so a missing or wrong view fails here rather than
    // later in setUpControls.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
