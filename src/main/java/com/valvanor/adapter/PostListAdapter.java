/*
 * Shows a list of posts in a RecyclerView, each row with an image, title, event name, creation
 * time, vote and comment counts, and a heart for the vote state. The adapter keeps the list it is
 * given, inflates item_post rows and has each PostViewHolder fill its views from the post at that
 * position. update merges fresh counts and vote flags from a newer list into the held posts in
 * place, and redraws rows only when a value changed. Taps on the heart and on the row go to
 * optional listeners; the click handlers read the adapter's listener fields when clicked, so a
 * listener set later still takes effect.
 */
package com.valvanor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.R;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.request.RequestType;

import java.util.List;

public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostViewHolder> {

    private final LayoutInflater inflater;

    /**
     * Held as passed in, not copied, so getItemCount and getPost read the caller's list directly.
     */
    private List<PostDto> postList;

    private OnPostVotedListener onPostVotedListener;

    private OnPostClickListener onPostClickListener;


    public PostListAdapter(Context context, List<PostDto> objects) {
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        postList = objects;
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the row itself.
        View view = inflater.inflate(R.layout.item_post, parent, false);

        return new PostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PostViewHolder holder, int position) {
        PostDto post = getPost(position);

        holder.bind(post);
    }

    private PostDto getPost(int position) {
        return postList.get(position);
    }

    @Override public int getItemCount() {
        return postList.size();
    }

    // Copies votes, comment counts and vote state from matching posts; refreshes only on change.
    public void update(List<PostDto> posts) {
        // Every held post is compared with every incoming post, so cost grows with the product of
        // both sizes. Incoming posts with no held match are ignored, and null held entries are
        // skipped.
        boolean hasChanges = false;

        for (int i = 0; i < postList.size(); i++) {
            PostDto post1 = postList.get(i);

            if (post1 != null) {
                for (PostDto post2 : posts) {
                    // Matching is by id. If the incoming list repeats an id, the later entry wins:
                    // a held post with 3 votes, followed by incoming entries with 5 and then 4
                    // votes, ends with 4.
                    if (post1.getId() == post2.getId()) {
                        if (post2.getVotes() != post1.getVotes()) {
                            post1.setVotes(post2.getVotes());
                            hasChanges = true;
                        }

                        if (post2.getCountComments() != post1.getCountComments()) {
                            post1.setCountComments(post2.getCountComments());
                            hasChanges = true;
                        }

                        if (post2.isVoted() != post1.isVoted()) {
                            post1.setVoted(post2.isVoted());
                            hasChanges = true;
                        }
                    }
                }
            }
        }

        // A single full refresh, so after any one change every visible row rebinds.
        if (hasChanges) {
            notifyDataSetChanged();
        }
    }

    public void setOnPostVotedListener(OnPostVotedListener onPostVotedListener) {
        this.onPostVotedListener = onPostVotedListener;
    }

    public void setOnPostClickListener(OnPostClickListener onPostClickListener) {
        this.onPostClickListener = onPostClickListener;
    }

    /**
     * An inner, non-static class, so the click handlers can reach the adapter's current listener
     * fields.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivPost)
        ImageView ivPost;

        @BindView(R.id.ivLike)
        ImageView ivLike;

        @BindView(R.id.tvEventName)
        TextView tvEventName;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        @BindView(R.id.tvLikes)
        TextView tvLikes;

        @BindView(R.id.tvComments)
        TextView tvComments;

        public PostViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the inflated row; this must happen before bind
            // touches any view.
            ButterKnife.bind(this, view);
        }

        /**
         * Runs on every rebind of a recycled row, so it sets every view and replaces both click
         * listeners, leaving nothing from the row's previous post. The listeners capture this post
         * object, not its position.
         */
        public void bind(final PostDto post) {
            getTvTitle().setText(post.getTitle());

            ImageHelper.setStatusTitleDrawable(getTvTitle(), post);

            ImageHelper.buildImageListView(getIvPost().getContext(), RequestType.POST,
                post.getImage(), getIvPost());

            // A post without an event still fills the event_name format, using fixed text instead
            // of a title.
            if (post.getEvent() != null) {
                String eventNameValue = getTvEventName().getContext()
                    .getString(R.string.event_name, post.getEvent().getTitle());
                getTvEventName().setText(eventNameValue);
            } else {
                String eventNameValue = getTvEventName().getContext()
                    .getString(R.string.event_name, "Private Event");
                getTvEventName().setText(eventNameValue);
            }

            getTvTitle().setText(post.getTitle());

            // Uses the single adapter-level dateHelper declared below, shared by all holders.
            getTvCreatedAt().setText(dateHelper.formatToCommonDateTime(post.getCreatedAt()));

            getTvLikes().setText(String.valueOf(post.getVotes()));

            getTvComments().setText(String.valueOf(post.getCountComments()));

            // Filled heart when the post is voted, outline otherwise.
            getIvLike().setImageResource(post.isVoted() ? R.drawable.ic_heart_white_24dp
                : R.drawable.ic_heart_outline_white_24dp);

            getIvLike().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until a listener is set.
                    if (onPostVotedListener != null) {
                        onPostVotedListener.onPostVoted(post);
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPostClickListener != null) {
                        onPostClickListener.onPostClicked(post);
                    }
                }
            });
        }

        public ImageView getIvPost() {
            return ivPost;
        }

        public ImageView getIvLike() {
            return ivLike;
        }

        public TextView getTvEventName() {
            return tvEventName;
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
    }

    /**
     * Declared after the holder class but initialized at construction like any field, so it exists
     * before the first bind.
     */
    private DateHelper dateHelper = new DateHelper();

    public interface OnPostVotedListener {
        void onPostVoted(PostDto post);
    }

    public interface OnPostClickListener {
        void onPostClicked(PostDto post);
    }
}
