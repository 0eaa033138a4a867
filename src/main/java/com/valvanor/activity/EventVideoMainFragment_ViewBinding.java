/*
 * Assigns the tab bar and pager of EventVideoMainFragment from a root view the caller passes in.
 * It has no superclass binding and no decor-view constructor, so the root has to be the fragment's
 * own view. unbind nulls both fields and has no parent to call.
 */
package com.valvanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the video tabs and their pager.
 */
public class EventVideoMainFragment_ViewBinding implements Unbinder {
  private EventVideoMainFragment target;

  @UiThread
  public EventVideoMainFragment_ViewBinding(EventVideoMainFragment target, View source) {
    // Held until unbind; null afterwards marks the binding as cleared.
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventVideoMainFragment target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's tab and pager fields are null.
    target.tabLayout = null;
    target.viewPager = null;
  }
}
