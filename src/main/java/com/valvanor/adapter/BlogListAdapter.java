/*
 * Lists blog posts in an ArrayAdapter, one item_blog row per BlogDto. getView either reuses a
 * recycled row's ViewHolder from its tag or inflates a row and binds a new holder. It then fills
 * the title, image, date, vote and comment counts and the heart icon. A heart tap is only passed
 * to the listener from setOnBlogVotedListener. The icon changes only when the row is bound again
 * with updated data.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.BlogDto;
import com.valvanor.rest.request.RequestType;

import java.util.List;

public class BlogListAdapter extends ArrayAdapter<BlogDto> {

  private DateHelper dateHelper = new DateHelper();
  /**
   * Null until set; heart taps are ignored while it is null.
   */
  private OnBlogVotedListener onblogVotedListener;
  private final LayoutInflater inflater;

  public BlogListAdapter(final Context context, List<BlogDto> blogs) {
    // The layout and tvTitle id satisfy ArrayAdapter's constructor, though getView builds rows
    // itself.
    super(context, R.layout.item_blog, R.id.tvTitle, blogs);
    inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    final ViewHolder viewHolder;
    // A recycled row carries the ViewHolder set as its tag at inflation, so view lookups happen
    // once per row.
    if (convertView != null) {
      viewHolder = (ViewHolder) convertView.getTag();
    } else {
      convertView = inflater.inflate(R.layout.item_blog, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    }
    final BlogDto blog = getItem(position);
    viewHolder.getTvTitle().setText(blog.getTitle());
    ImageHelper.buildImageListView(getContext(), RequestType.BLOG, blog.getImage(), viewHolder.getIvBlog());
    viewHolder.getTvTitle().setText(blog.getTitle());
    viewHolder.getTvCreatedAt().setText(dateHelper.formatDateTime(blog.getCreatedAt()));
    viewHolder.getTvLikes().setText(String.valueOf(blog.getVotes()));
    viewHolder.getTvComments().setText(String.valueOf(blog.getCountComments()));
    // Filled heart when the post is voted, outline otherwise.
    viewHolder.getIvLike().setImageResource(blog.isVoted() ?
        R.drawable.ic_heart_white_24dp :
        R.drawable.ic_heart_outline_white_24dp);
    // A fresh listener on every bind makes a recycled row report the item now at this position,
    // not the one it first showed.
    viewHolder.getIvLike().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if(onblogVotedListener != null) {
          onblogVotedListener.onBlogVoted(blog);
        }
      }
    });

    return convertView;
  }

  public void setOnBlogVotedListener(OnBlogVotedListener onblogVotedListener) {
    this.onblogVotedListener = onblogVotedListener;
  }

  public interface OnBlogVotedListener {

    void onBlogVoted(BlogDto blog);
  }

  /**
   * Keeps a row's views, bound by id through ButterKnife, so getView reads fields instead of
   * searching the row each time.
   */
  public static class ViewHolder {

    @BindView(R.id.ivBlog) ImageView ivBlog;
    @BindView(R.id.ivLike) ImageView ivLike;
    @BindView(R.id.tvTitle) TextView tvTitle;
    @BindView(R.id.tvCreatedAt) TextView tvCreatedAt;
    @BindView(R.id.tvLikes) TextView tvLikes;
    @BindView(R.id.tvComments) TextView tvComments;

    public ViewHolder(final View view) {
      ButterKnife.bind(this, view);
    }

    public ImageView getIvLike() {
      return ivLike;
    }

    public TextView getTvTitle() {
      return tvTitle;
    }

    public TextView getTvCreatedAt() {
      return tvCreatedAt;
    }

    public TextView getTvLikes() {
      return tvLikes;
    }

    public TextView getTvComments() {
      return tvComments;
    }

    public ImageView getIvBlog() {
      return ivBlog;
    }
  }
}
