/*
 * Sets the three views of TutorialFragment from the inflated page layout and clears them again in
 * unbind.
 */
package com.valvanor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the title, description and background of one tutorial page.
 */
public class TutorialFragment_ViewBinding implements Unbinder {
  private TutorialFragment target;

  @UiThread
  public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
    this.target = target;

    // The layout ids (tutorial_title, tutorial_description, tutorial_background) differ from the
    // field names. A lookup throws if its id is missing or the view is of another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tutorial_title, "field 'mTitle'", TextView.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.tutorial_description, "field 'mDesc'", TextView.class);
    target.mBackground = Utils.findRequiredViewAsType(source, R.id.tutorial_background, "field 'mBackground'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TutorialFragment target = this.target;
    // A second unbind throws here, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mDesc = null;
    target.mBackground = null;
  }
}
