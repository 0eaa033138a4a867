/*
 * Shows comments in a RecyclerView through HFRecyclerViewAdapter, which supplies the data list and
 * context; this class creates and binds the data rows. Each bind compares the comment's author
 * with the session user to choose between author actions (edit, delete) and reader actions (flag,
 * like). It takes the name, avatar and colour from the author object, the comment's own name
 * fields or its picture. It then wires the four buttons to the optional CommentActionHandler, and
 * taps do nothing while the handler is null.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valvanor.R;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.SessionContext;
import com.valvanor.rest.dto.CommentDto;

public class CommentListRecyclerViewAdapter
    extends HFRecyclerViewAdapter<CommentDto, CommentListRecyclerViewAdapter.CommentViewHolder> {

  private LayoutInflater inflater;
  private CommentActionHandler commentActionHandler;
  private DateHelper dateHelper = new DateHelper();

  public CommentListRecyclerViewAdapter(Context context) {
    super(context);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  /**
   * Left empty: nothing is loaded when the footer becomes visible.
   */
  @Override public void footerOnVisibleItem() {

  }

  @Override public CommentViewHolder onCreateDataItemViewHolder(ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_comment, parent, false);
    return new CommentViewHolder(view);
  }

  @Override
  public void onBindDataItemViewHolder(CommentViewHolder viewHolder, int position) {
    // position indexes getData() directly.
    final CommentDto comment = getData().get(position);

    // Compares the author's id with the session user. A comment with no author, or a guest with no
    // stored user, never counts as the user's own.
    boolean isAuthorOfThisComment = comment.getAuthor() != null && SessionContext.getInstance().getUser() != null
        && comment.getAuthor().getId() == SessionContext.getInstance().getUser().getId();

    // Authors see the edit/delete group and no flag icon. The like icon is disabled for them but
    // still shows the vote count.
    viewHolder.getLlAuthorGroup().setVisibility(isAuthorOfThisComment ? View.VISIBLE : View.GONE);
    viewHolder.getIvFlag().setVisibility(isAuthorOfThisComment ? View.GONE : View.VISIBLE);
    viewHolder.getIvLike().setEnabled(!isAuthorOfThisComment);

    viewHolder.getIvLike().setImageResource(
        comment.isVoted() ? R.drawable.ic_heart_red600_18dp : R.drawable.ic_heart_outline_grey600_18dp);
    viewHolder.getTvLikes().setText(String.valueOf(comment.getVotes()));

    // There are three cases. A linked author gives full name and photo, with the user drawable on
    // load error. A comment with only stored name parts shows them, a null part becoming "", with
    // the default avatar. With neither, the name is hidden. Glide.clear cancels any earlier load
    // into the recycled image view so it cannot overwrite the default drawable.
    if(comment.getAuthor() != null) {
      Glide.with(mContext)
          .load(ImageHelper.getUserPhotoUrl(mContext, comment.getAuthor())).asBitmap()
          .error(R.drawable.user)
          .into(viewHolder.getIvUser());
      viewHolder.getTvUserName().setText(mContext.getString(R.string.full_user_name,
          comment.getAuthor().getFirstName(),
          comment.getAuthor().getLastName()));

      viewHolder.getTvUserName().setVisibility(View.VISIBLE);
    } else if(comment.getFirstName() != null || comment.getLastName() != null) {
      viewHolder.getTvUserName().setText(mContext.getString(R.string.full_user_name,
          comment.getFirstName() == null ? "" : comment.getFirstName(),
          comment.getLastName() == null ? "" : comment.getLastName()));

      viewHolder.getTvUserName().setVisibility(View.VISIBLE);
      Glide.clear(viewHolder.getIvUser());
      viewHolder.getIvUser().setImageResource(R.drawable.user);
    } else {
      Glide.clear(viewHolder.getIvUser());
      viewHolder.getIvUser().setImageResource(R.drawable.user);
      viewHolder.getTvUserName().setVisibility(View.GONE);
    }

    // color
    viewHolder.getTvUserName().setTextColor(ContextCompat.getColor(mContext, comment.getAuthor() != null &&
        comment.getAuthor().isOfficial() ?
        R.color.primary : R.color.primary_text
    ));
    // Official authors get the badge and the primary name colour set just above. Every other
    // comment, including one with no author, gets primary_text and no badge.
    viewHolder.getIvUserOfficial().setVisibility(comment.getAuthor() != null &&
        comment.getAuthor().isOfficial() ?
        View.VISIBLE : View.GONE
    );

    // Runs after the branch above, so a comment's own picture replaces any avatar it set,
    // including the default drawable.
    if (comment.getPic() != null) {
      Glide.with(mContext).load(ImageHelper.getUserPhotoUrl(mContext, comment.getPic())).asBitmap()
          .placeholder(R.drawable.user)
          .error(R.drawable.user)
          .into(viewHolder.getIvUser());
    }

    viewHolder.getTvComment().setText(comment.getComment());
    viewHolder.getTvCreatedAt().setText(dateHelper.formatCommentDate(comment.getCreatedAt()));

    // Each listener captures this bind's comment, so a recycled holder acts on the comment it now
    // shows. The handler is read at click time, so one set after binding still applies.
    viewHolder.getIvLike().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(commentActionHandler != null) {
          commentActionHandler.executeLikeRequest(comment);
        }
      }
    });

    viewHolder.getIvFlag().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(commentActionHandler != null) {
          commentActionHandler.executeGetFlagsRequest(comment);
        }
      }
    });

    viewHolder.getLlDelete().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if(commentActionHandler != null) {
          commentActionHandler.executeDeleteRequest(comment);
        }
      }
    });

    viewHolder.getLlEdit().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if(commentActionHandler != null) {
          commentActionHandler.executeEditRequest(comment);
        }
      }
    });
  }

  /**
   * Can be set before or after rows are bound, because the listeners read the field at each click.
   */
  public void setCommentActionHandler(CommentActionHandler commentActionHandler) {
    this.commentActionHandler = commentActionHandler;
  }

  /**
   * Holds a comment row's views, bound by id through ButterKnife, plus the row's root view.
   */
  public static class CommentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivUser) ImageView ivUser;
    @BindView(R.id.ivUserOfficial) ImageView ivUserOfficial;
    @BindView(R.id.tvUserName) TextView tvUserName;
    @BindView(R.id.tvCreatedAt) TextView tvCreatedAt;
    @BindView(R.id.tvComment) TextView tvComment;
    @BindView(R.id.tvLikes) TextView tvLikes;
    @BindView(R.id.ivLike) ImageView ivLike;
    @BindView(R.id.ivFlag) ImageView ivFlag;
    @BindView(R.id.llDelete) LinearLayout llDelete;
    @BindView(R.id.llEdit) LinearLayout llEdit;
    @BindView(R.id.llAuthorGroup) LinearLayout llAuthorGroup;
    /**
     * The same view as itemView, exposed through getView().
     */
    private View view;

    public CommentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      view = itemView;
    }

    public LinearLayout getLlDelete() {
      return llDelete;
    }

    public LinearLayout getLlEdit() {
      return llEdit;
    }

    public LinearLayout getLlAuthorGroup() {
      return llAuthorGroup;
    }

    public ImageView getIvUser() {
      return ivUser;
    }

    public TextView getTvUserName() {
      return tvUserName;
    }

    public TextView getTvCreatedAt() {
      return tvCreatedAt;
    }

    public TextView getTvComment() {
      return tvComment;
    }

    public View getView() {
      return view;
    }

    public TextView getTvLikes() {
      return tvLikes;
    }

    public ImageView getIvLike() {
      return ivLike;
    }

    public ImageView getIvFlag() {
      return ivFlag;
    }

    public ImageView getIvUserOfficial() {
      return ivUserOfficial;
    }
  }
}
