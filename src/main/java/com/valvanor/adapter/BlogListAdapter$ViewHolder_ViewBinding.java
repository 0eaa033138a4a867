/*
 * Binds a blog row holder's six view fields to the views with matching ids inside a row, and
 * clears them on unbind. Each lookup also checks the view's type, so a missing or mistyped view
 * fails when the holder is built rather than at first use. unbind() nulls every field and the
 * stored target.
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

public class BlogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BlogListAdapter.ViewHolder target;

  @UiThread
  public BlogListAdapter$ViewHolder_ViewBinding(BlogListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.ivBlog, "field 'ivBlog'", ImageView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvLikes, "field 'tvLikes'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tvComments, "field 'tvComments'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogListAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlog = null;
    target.ivLike = null;
    target.tvTitle = null;
    target.tvCreatedAt = null;
    target.tvLikes = null;
    target.tvComments = null;
  }
}
