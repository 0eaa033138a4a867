/*
 * Fills the four view fields of a trivia row holder from its inflated row when constructed, and
 * sets them back to null on unbind. Only the first unbind works: it drops the target, so a second
 * call finds none and throws.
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
 * Binds the picture, title, description and points of a trivia row.
 */
public class HotTriviaListAdapter$HotTriviaViewHolder_ViewBinding implements Unbinder {
  private HotTriviaListAdapter.HotTriviaViewHolder target;

  @UiThread
  public HotTriviaListAdapter$HotTriviaViewHolder_ViewBinding(HotTriviaListAdapter.HotTriviaViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks that id or holds a different
    // view class under it. Any layout change must keep all four ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", TextView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tvPoints, "field 'tvPoints'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotTriviaListAdapter.HotTriviaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.tvPoints = null;
  }
}
