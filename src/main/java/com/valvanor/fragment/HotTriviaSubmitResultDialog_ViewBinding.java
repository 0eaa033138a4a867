/*
 * Assigns the dialog's three annotated view fields from the inflated layout and clears them again
 * on unbind. A missing or wrongly typed view throws while binding.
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

public class HotTriviaSubmitResultDialog_ViewBinding implements Unbinder {
  private HotTriviaSubmitResultDialog target;

  @UiThread
  public HotTriviaSubmitResultDialog_ViewBinding(HotTriviaSubmitResultDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has the wrong view type, and the quoted text names
    // the field in that error.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'imageView'", ImageView.class);
    target.tvCorrect = Utils.findRequiredViewAsType(source, R.id.tvCorrect, "field 'tvCorrect'", TextView.class);
    target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tvWrong, "field 'tvWrong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTriviaSubmitResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw IllegalStateException.
    this.target = null;

    target.imageView = null;
    target.tvCorrect = null;
    target.tvWrong = null;
  }
}
