/*
 * Looks up the row's title and its three mark views in the given view and stores them in the
 * holder's fields, then clears them again on unbind. A missing view, or one of another type, makes
 * the constructor throw, and unbind works only once.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the question text and the three result marks of an answer-result row.
 */
public class TriviaAnswerResultListAdapter$AnswerResultViewHolder_ViewBinding implements Unbinder {
  private TriviaAnswerResultListAdapter.AnswerResultViewHolder target;

  @UiThread
  public TriviaAnswerResultListAdapter$AnswerResultViewHolder_ViewBinding(
      TriviaAnswerResultListAdapter.AnswerResultViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is absent or the view
    // has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCorrect = Utils.findRequiredViewAsType(source, R.id.ivCorrect, "field 'ivCorrect'", ImageView.class);
    target.ivWrong = Utils.findRequiredViewAsType(source, R.id.ivWrong, "field 'ivWrong'", ImageView.class);
    target.ivDisabled = Utils.findRequiredViewAsType(source, R.id.ivDisabled, "field 'ivDisabled'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TriviaAnswerResultListAdapter.AnswerResultViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind hits the null check
    // above and throws.
    this.target = null;

    target.tvTitle = null;
    target.ivCorrect = null;
    target.ivWrong = null;
    target.ivDisabled = null;
  }
}
