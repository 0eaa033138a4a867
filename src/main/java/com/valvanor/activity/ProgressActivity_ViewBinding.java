/*
 * Base binding for the progress screens: the MainActivity, OrderListActivity and
 * PostDetailsActivity bindings extend it. Those subclasses call its constructor before their own
 * lookups and call its unbind after clearing their own fields. None of its three lookups is
 * required, so a field simply stays null when the layout has no such id.
 */
package com.valvanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the optional content, progress and progress bar views of ProgressActivity. Layouts may
 * leave any of them out.
 */
public class ProgressActivity_ViewBinding implements Unbinder {
  private ProgressActivity target;

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProgressActivity_ViewBinding(ProgressActivity target, View source) {
    this.target = target;

    // Plain findViewById, with no type check, leaves the field null for a missing id.
    target.vContent = source.findViewById(R.id.contentView);
    target.vProgress = source.findViewById(R.id.progressView);
    // An optional lookup gives null when the view is absent, but a view of the wrong type still
    // fails the cast.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vContent = null;
    target.vProgress = null;
    target.progressBar = null;
  }
}
