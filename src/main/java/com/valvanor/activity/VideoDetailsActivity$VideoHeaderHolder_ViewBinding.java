/*
 * Fills the header holder's nine view fields from the inflated header view and clears them on
 * unbind. The holder's constructor calls ButterKnife.bind(this, view), which leads here. So the
 * fields are set before the holder attaches its click listeners and runs its first updateControls.
 */
package com.valvanor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

/**
 * Binds the video header's views.
 */
public class VideoDetailsActivity$VideoHeaderHolder_ViewBinding implements Unbinder {
  /**
   * The target is kept until unbind. A null here means the bindings were already cleared.
   */
  private VideoDetailsActivity.VideoHeaderHolder target;

  @UiThread
  public VideoDetailsActivity$VideoHeaderHolder_ViewBinding(VideoDetailsActivity.VideoHeaderHolder target, View source) {
    this.target = target;

    // Every lookup is required, so a header layout that lacks any of these ids makes the holder's
    // constructor fail.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    // The lookups only search the header view passed in as source. An id such as tvTitle therefore
    // resolves inside the header, not elsewhere on the screen.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvLikes, "field 'tvLikes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailsActivity.VideoHeaderHolder target = this.target;
    // Calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer refers to the header's views.
    target.ivVideo = null;
    target.ivPlay = null;
    target.ivLike = null;
    target.tvTitle = null;
    target.tvEventName = null;
    target.tvCreatedAt = null;
    target.tvLikes = null;
    target.tvComments = null;
    target.tvContent = null;
  }
}
