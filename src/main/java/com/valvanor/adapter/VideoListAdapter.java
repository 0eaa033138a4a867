/*
 * Fills each row of a video list from a VideoDto: title with a status drawable, thumbnail,
 * creation time, vote and comment counts, a heart showing whether the video is voted, and an
 * optional event name. getView takes the holder of a recycled row from its tag, or inflates a new
 * row and stores a new holder there. A heart click opens a blocking panel for simple users and
 * otherwise passes the video to the vote listener. A play click launches the video player from
 * mActivity.
 */
package com.valvanor.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.VideoDto;
import com.valvanor.rest.request.RequestType;
import com.valvanor.ui.SlidingBlockPanel;
import com.valvanor.util.SharedPreferencesHelper;

import java.util.List;

import javax.inject.Inject;

public class VideoListAdapter extends ArrayAdapter<VideoDto> {

    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    @Nullable
    SlidingBlockPanel mBlockerPanel;

    private final LayoutInflater inflater;

    private DateHelper dateHelper = new DateHelper();

    private OnVideoVotedListener onVideoVotedListener;

    /**
     * When set, one shared event title is shown on every row, not one per video.
     */
    private EventDto event;

    public Activity mActivity;

    public VideoListAdapter(Activity activity, List<VideoDto> objects) {
        // The layout and title id go to the base ArrayAdapter, but rows are built by the
        // overridden getView below.
        super(activity, R.layout.item_video, R.id.tvTitle, objects);
        mActivity = activity;
        // The inflater is fetched and the preferences helper injected here, before any getView
        // call reads the helper.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ((App)activity.getApplication()).getAppComponent().inject(this);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {

            // The panel is created only when a new row is inflated, and only for simple users.
            // Each new row replaces the one shared field, so a heart click on any row opens the
            // panel stored most recently.
            if (mPreferencesHelper.isSimpleUser()) {
                mBlockerPanel = new SlidingBlockPanel(mActivity, R.string.error_permission_favorite_desc);
            }

            convertView = inflater.inflate(R.layout.item_video, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        final VideoDto video = getItem(position);

        viewHolder.getTvTitle().setText(video.getTitle());
        ImageHelper.setStatusTitleDrawable(viewHolder.getTvTitle(), video);

        ImageHelper.buildImageListView(getContext(), RequestType.VIDEO, video.getImage(), viewHolder.getIvVideo());

        // The else branch hides the label again on a recycled row that showed it in an earlier
        // bind.
        if (event != null) {
            viewHolder.getTvEventName().setText(getContext().getString(R.string.event_name, event.getTitle()));
            viewHolder.getTvEventName().setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTvEventName().setVisibility(View.GONE);
        }

        viewHolder.getTvTitle().setText(video.getTitle());

        viewHolder.getTvCreatedAt().setText(dateHelper.formatDateTime(video.getCreatedAt()));
        viewHolder.getTvLikes().setText(String.valueOf(video.getVotes()));
        viewHolder.getTvComments().setText(String.valueOf(video.getCountComments()));

        // A filled heart means the video is already voted, an outline means it is not.
        viewHolder.getIvLike().setImageResource(video.isVoted() ? R.drawable.ic_heart_white_24dp : R.drawable.ic_heart_outline_white_24dp);
        // A new listener is set on every bind, so a recycled row's click acts on the video it
        // shows now, not the one it was first built for.
        viewHolder.getIvLike().setOnClickListener(v -> {
            if (mPreferencesHelper.isSimpleUser()) {
                mBlockerPanel.openDrawer();
            } else {
                // With no listener registered, a full user's vote click does nothing.
                if (onVideoVotedListener != null) {
                    onVideoVotedListener.onVideoVoted(video);
                }
            }
        });

        viewHolder.getIvPlay().setOnClickListener(v ->
                ActivityLauncher.showVideoPlayerActivityForResult(mActivity, video.getVideo(), true, 1));

        return convertView;
    }

    public void setOnVideoVotedListener(OnVideoVotedListener onVideoVotedListener) {
        this.onVideoVotedListener = onVideoVotedListener;
    }

    public void setEvent(EventDto event) {
        this.event = event;
    }

    /**
     * Scans the current items in order and returns the first one whose id equals the argument, or
     * null when none match or the list is empty. For example, with items of ids 4, 7 and 9, asking
     * for 7 returns the second item after two checks.
     */
    public VideoDto getItemById(int id) {
        for (int i = 0; i < getCount(); i++) {
            VideoDto item = getItem(i);
            if (item.getId() == id) {
                return item;
            }
        }
        return null;
    }

    public interface OnVideoVotedListener {
        void onVideoVoted(VideoDto video);
    }

    /**
     * Holds one row's views, bound once when the holder is built, so reusing a row needs no
     * further view lookups.
     */
    public static class ViewHolder {

        @BindView(R.id.ivVideo)
        ImageView ivVideo;

        @BindView(R.id.ivLike)
        ImageView ivLike;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        @BindView(R.id.tvLikes)
        TextView tvLikes;

        @BindView(R.id.tvComments)
        TextView tvComments;

        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        @BindView(R.id.tvEventName)
        TextView tvEventName;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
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

        public ImageView getIvVideo() {
            return ivVideo;
        }

        public ImageView getIvPlay() {
            return ivPlay;
        }

        public TextView getTvEventName() {
            return tvEventName;
        }
    }

}
