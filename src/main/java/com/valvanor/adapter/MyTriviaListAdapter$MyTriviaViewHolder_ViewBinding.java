/*
 * Connects the trivia row holder's six view fields to the views in its row layout and clears them
 * on unbind. The constructor resolves each id against the given row view. unbind sets the fields
 * to null and refuses to run twice.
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

public class MyTriviaListAdapter$MyTriviaViewHolder_ViewBinding implements Unbinder {
  private MyTriviaListAdapter.MyTriviaViewHolder target;

  @UiThread
  public MyTriviaListAdapter$MyTriviaViewHolder_ViewBinding(MyTriviaListAdapter.MyTriviaViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The layout id is tvSubTitle while the field is tvSubtitle. The quoted field name is what
    // appears in the error if the view is missing.
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubtitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
    target.tvAnswerCount = Utils.findRequiredViewAsType(source, R.id.tvAnswerCount, "field 'tvAnswerCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTriviaListAdapter.MyTriviaViewHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvCreatedAt = null;
    target.tvPoints = null;
    target.tvAnswerCount = null;
  }
}
