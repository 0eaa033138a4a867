/*
 * Sets the holder's answer view from its row view and nulls it on unbind. The holder's constructor
 * reaches this class through ButterKnife.bind(this, itemView).
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the answer text of a choice row.
 */
public class AnswerListAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private AnswerListAdapter.AnswerViewHolder target;

  @UiThread
  public AnswerListAdapter$AnswerViewHolder_ViewBinding(AnswerListAdapter.AnswerViewHolder target,
      View source) {
    this.target = target;

    // The view must be a CheckedTextView, because the adapter sets its checked state to mark the
    // picked answer.
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerListAdapter.AnswerViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswer = null;
  }
}
