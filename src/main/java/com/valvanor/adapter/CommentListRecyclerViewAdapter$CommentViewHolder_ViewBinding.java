/*
 * Binds a comment row holder's eleven view fields to the views with matching ids in the row:
 * avatar, official badge, name, date, text, like count, like and flag icons, and the delete, edit
 * and author-group containers. Each lookup also checks the view's type, so a missing or mistyped
 * view fails when the holder is built. unbind() clears every field and the stored target.
 */
package com.valvanor.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvanor.R;

public class CommentListRecyclerViewAdapter$CommentViewHolder_ViewBinding implements Unbinder {
  private CommentListRecyclerViewAdapter.CommentViewHolder target;

  @UiThread
  public CommentListRecyclerViewAdapter$CommentViewHolder_ViewBinding(CommentListRecyclerViewAdapter.CommentViewHolder target,
      View source) {
    // The target is kept only so unbind() can null its fields later.
    this.target = target;

    // The quoted string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.ivUser = Utils.findRequiredViewAsType(source, R.id.ivUser, "field 'ivUser'", ImageView.class);
    target.ivUserOfficial = Utils.findRequiredViewAsType(source, R.id.ivUserOfficial, "field 'ivUserOfficial'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvLikes = Utils.findRequiredViewAsType(source, R.id.tvLikes, "field 'tvLikes'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.ivLike, "field 'ivLike'", ImageView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.ivFlag, "field 'ivFlag'", ImageView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
    target.llAuthorGroup = Utils.findRequiredViewAsType(source, R.id.llAuthorGroup, "field 'llAuthorGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentListRecyclerViewAdapter.CommentViewHolder target = this.target;
    // A null target means unbind() already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.ivUser = null;
    target.ivUserOfficial = null;
    target.tvUserName = null;
    target.tvCreatedAt = null;
    target.tvComment = null;
    target.tvLikes = null;
    target.ivLike = null;
    target.ivFlag = null;
    target.llDelete = null;
    target.llEdit = null;
    target.llAuthorGroup = null;
  }
}
