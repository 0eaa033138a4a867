/*
 * Ties a TriviaProgressView.ProgressItemHolder to the three icon views of one item view, and
 * undoes that later. The constructor finds each view by id in the given source and assigns it to
 * the holder's field; a missing id makes the lookup fail. unbind forgets the holder and nulls the
 * three fields.
 */
package com.valvanor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class TriviaProgressView$ProgressItemHolder_ViewBinding implements Unbinder {
  private TriviaProgressView.ProgressItemHolder target;

  @UiThread
  public TriviaProgressView$ProgressItemHolder_ViewBinding(TriviaProgressView.ProgressItemHolder target,
      View source) {
    this.target = target;

    target.ivCorrect = Utils.findRequiredViewAsType(source, R.id.ivCorrect, "field 'ivCorrect'", ImageView.class);
    target.ivWrong = Utils.findRequiredViewAsType(source, R.id.ivWrong, "field 'ivWrong'", ImageView.class);
    target.ivDisabled = Utils.findRequiredViewAsType(source, R.id.ivDisabled, "field 'ivDisabled'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriviaProgressView.ProgressItemHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCorrect = null;
    target.ivWrong = null;
    target.ivDisabled = null;
  }
}
