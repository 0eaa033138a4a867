/*
 * Fills the fragment's tab, pager and two block fields from the root view passed in. There is no
 * decor-view constructor, since a fragment has no window of its own. Every lookup is required, so
 * a missing id fails at bind time. unbind nulls the four fields once and throws if it is called
 * again.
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
 * Binds the tabs, the pager and the empty and content blocks.
 */
public class MyShoeMainFragment_ViewBinding implements Unbinder {
  private MyShoeMainFragment target;

  @UiThread
  public MyShoeMainFragment_ViewBinding(MyShoeMainFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // These two are typed only as View, so no cast check is made.
    target.llEmpty = Utils.findRequiredView(source, R.id.llEmpty, "field 'llEmpty'");
    target.llContent = Utils.findRequiredView(source, R.id.llContent, "field 'llContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShoeMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.llEmpty = null;
    target.llContent = null;
  }
}
