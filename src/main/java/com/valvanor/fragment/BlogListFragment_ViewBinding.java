/*
 * Connects a BlogListFragment to its layout: the constructor finds the progress view, the list,
 * the swipe refresh layout and the empty text in the given view and stores them in the fragment's
 * fields, and unbind clears them again.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class BlogListFragment_ViewBinding implements Unbinder {
  private BlogListFragment target;

  @UiThread
  public BlogListFragment_ViewBinding(BlogListFragment target, View source) {
    this.target = target;

    // Each lookup is required and fails at once if the id is absent; the typed lookups also check
    // the view's class, while progressView stays a plain View.
    target.progressView = Utils.findRequiredView(source, R.id.progressView, "field 'progressView'");
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so a second unbind throws instead of clearing twice.
    BlogListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.tvEmpty = null;
  }
}
