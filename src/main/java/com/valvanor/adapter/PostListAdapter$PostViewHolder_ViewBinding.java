/*
 * Fills a PostViewHolder's view fields from its item layout and later clears them. The constructor
 * looks up each view by id under the source view and assigns it straight into the holder's fields.
 * unbind drops the holder reference and nulls the same fields, so it can run only once per
 * instance.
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

public class PostListAdapter$PostViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private PostListAdapter.PostViewHolder target;

  @UiThread
  public PostListAdapter$PostViewHolder_ViewBinding(PostListAdapter.PostViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the requested
    // class, so the layout and the field list must stay in step.
    target.ivPost = Utils.findRequiredViewAsType(source, R.id.ivPost, "field 'ivPost'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvEventName = Utils.findRequiredViewAsType(source, R.id.tvEventName, "field 'tvEventName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvLikes, "field 'tvLikes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PostListAdapter.PostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second call fails the check above and throws instead of
    // nulling again.
    this.target = null;

    target.ivPost = null;
    target.ivLike = null;
    target.tvEventName = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.tvLikes = null;
    target.tvComments = null;
  }
}
