/*
 * Reads the event, video and fallback title from the intent, then supplies the comment thread's
 * page requests and takes each loaded page. onPageLoaded swaps in the server's video, adds its
 * comments, and refreshes the header, title and menu. The header holder, the share item and the
 * vote request all read the mutable video field, so a swap shows up on their next use. A like tap
 * from a simple user opens the blocker panel instead of voting. Otherwise the vote result updates
 * the header and is broadcast to the video lists.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.fragment.VideoListFragment;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.dto.VideoDto;
import com.valvanor.rest.dto.VideoResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.BaseRequest;
import com.valvanor.rest.request.GetVideoCommentListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.SlidingBlockPanel;
import com.valvanor.util.SharedPreferencesHelper;

import javax.inject.Inject;

/**
 * One video above its comments, paged on scroll, with the comment block below. The video from the
 * intent is shown first (a push brings only its id), then each page replaces it with the
 * server's copy.
 */
public class VideoDetailsActivity extends CommentThreadActivity<VideoResponseDto> {

    /**
     * Optional: when it is null, the header hides the event name.
     */
    public static final String EXTRA_EVENT = "EXTRA_EVENT";
    /**
     * Required: onCreate reads this video's id and title at once.
     */
    public static final String EXTRA_VIDEO = "EXTRA_VIDEO";
    /**
     * This title is used whenever the video's own title is empty.
     */
    public static final String EXTRA_ENTITY_TITLE = "EXTRA_ENTITY_TITLE";

    @Inject
    SharedPreferencesHelper mPreferencesHelper;

    /**
     * Set only for simple users, who may not like a video.
     */
    @Nullable
    SlidingBlockPanel mBlockerPanel;

    /**
     * Comes only from the intent; loaded pages never replace it.
     */
    private EventDto event;

    /**
     * Replaced by the server's copy on each loaded page.
     */
    private VideoDto video;

    private String entityTitle;

    /**
     * Created in newHeaderView; updateControls in onPageLoaded depends on it.
     */
    private VideoHeaderHolder videoHeaderHolder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        // Binding needs the content view set on the line above.
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);
        video = (VideoDto) getIntent().getSerializableExtra(EXTRA_VIDEO);
        entityTitle = getIntent().getStringExtra(EXTRA_ENTITY_TITLE);

        setUpTitle();
        // Runs after injection, because setUpControls reads the injected preferences helper.
        setUpControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts from the first page each time, so comments are not appended twice.
        reloadComments();
    }

    @Override
    public IShareable getShareItem() {
        // Until the first page loads, this is the intent's copy of the video.
        return video;
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        updateTitle();
    }

    private void updateTitle() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, a server title of ""
        // falls back to entityTitle.
        setTitle(TextUtils.isEmpty(video.getTitle()) ? entityTitle : video.getTitle());
    }

    private void setUpControls() {
        // The first page uses the id from the intent's video; later requests use the id of the
        // latest copy.
        setUpCommentList(RequestType.VIDEO, video.getId());

        // For other users the panel stays null, which lets a like tap vote.
        if (mPreferencesHelper.isSimpleUser()) {
            mBlockerPanel = new SlidingBlockPanel(this, R.string.error_permission_favorite_desc);
        }
    }

    @Override
    protected View newHeaderView() {
        // The view is inflated against recyclerView for its layout params but is not attached,
        // because the list adds the header itself.
        View headerView = LayoutInflater.from(this).inflate(R.layout.layout_video_details_header, recyclerView, false);
        videoHeaderHolder = new VideoHeaderHolder(headerView);
        return headerView;
    }

    //region REST
    @Override
    protected BaseRequest<VideoResponseDto> newPageRequest(int shift) {
        // The shift is passed to the request as it is.
        return new GetVideoCommentListRequest(video.getId(), shift);
    }

    @Override
    protected void onPageLoaded(VideoResponseDto videoResponseDto, int count) {
        // The field is replaced before the header refresh so that the header reads the new copy.
        video = videoResponseDto.getData();
        addPage(video.getComments(), count);
        videoHeaderHolder.updateControls();
        updateTitle();
        // The share action takes the server's copy, which carries the share link.
        invalidateOptionsMenu();
    }

    protected void executeVoteVideoRequest() {
        showProgress(true);
        // The id is captured before the call, so the broadcast names the video that was voted even
        // if a later page replaces the field.
        final int videoId = video.getId();
        getSpiceManager().execute(new VoteRequest(RequestType.VIDEO, videoId), new BaseResponseListener<VoteResponseDto>() {
            @Override
            public void onRequestSuccess(VoteResponseDto voteResponseDto) {
                hideProgress();
                // Only a direction of 1 counts as voted; any other value marks the video as not
                // voted.
                video.setVoted(voteResponseDto.getData().getDirection() == 1);
                // The total comes from the server rather than being counted up locally.
                video.setVotes(voteResponseDto.getData().getVotes());
                videoHeaderHolder.updateLikes();

                // The video lists update their row (or the favorites list reloads).
                Intent intent = new Intent(VideoListFragment.ACTION_VIDEO_VOTED);
                intent.putExtra(VideoListFragment.EXTRA_VIDEO_ID, videoId);
                intent.putExtra(VideoListFragment.EXTRA_VOTE_RESULT, voteResponseDto.getData());
                sendBroadcast(intent);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // The error message appears after the superclass has handled the failure.
                showErrorMessage(VideoDetailsActivity.this);
            }
        });
    }
    //endregion

    /**
     * The video above the comments. Every update reads the activity's current video.
     */
    class VideoHeaderHolder {

        @BindView(R.id.ivVideo)
        ImageView ivVideo;

        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        @BindView(R.id.ivLike)
        ImageView ivLike;

        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @BindView(R.id.tvEventName)
        TextView tvEventName;

        @BindView(R.id.tvCreatedAt)
        TextView tvCreatedAt;

        @BindView(R.id.tvLikes)
        TextView tvLikes;

        @BindView(R.id.tvComments)
        TextView tvComments;

        @BindView(R.id.tvContent)
        TextView tvContent;

        private DateHelper dateHelper = new DateHelper();

        /**
         * Binds the header views, wires the play and like taps, then fills the views from the
         * current video.
         */
        VideoHeaderHolder(View view) {
            ButterKnife.bind(this, view);

            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty video URL makes the play tap do nothing.
                    if (!TextUtils.isEmpty(video.getVideo())) {
                        ActivityLauncher.showVideoPlayerActivity(VideoDetailsActivity.this, video.getVideo());
                    }
                }
            });

            ivLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The panel exists only for simple users, so only they see it instead of a
                    // vote.
                    if (mBlockerPanel != null) {
                        mBlockerPanel.openDrawer();
                    } else {
                        executeVoteVideoRequest();
                    }
                }
            });

            // The first fill uses the intent's video, before any page has loaded.
            updateControls();
        }

        void updateControls() {
            ImageHelper.buildImageListView(VideoDetailsActivity.this, RequestType.VIDEO, video.getImage(), ivVideo);

            tvTitle.setText(video.getTitle());
            ImageHelper.setStatusTitleDrawable(tvTitle, video);

            // The event comes from the intent, so the event line is either always shown or always
            // hidden on this screen.
            if (event != null) {
                tvEventName.setText(getString(R.string.event_name, event.getTitle()));
                tvEventName.setVisibility(View.VISIBLE);
            } else {
                tvEventName.setVisibility(View.GONE);
            }

            // A null creation date shows as empty text rather than a formatted date.
            tvCreatedAt.setText(video.getCreatedAt() != null ? dateHelper.formatDateTime(video.getCreatedAt()) : "");
            tvComments.setText(String.valueOf(video.getCountComments()));
            // A null description shows as an empty string.
            tvContent.setText(video.getDescription() == null ? "" : video.getDescription());

            updateLikes();
        }

        void updateLikes() {
            // The filled heart means voted and the outline means not voted. The count is the
            // video's total votes.
            ivLike.setImageResource(video.isVoted() ? R.drawable.ic_heart_white_24dp : R.drawable.ic_heart_outline_white_24dp);
            tvLikes.setText(String.valueOf(video.getVotes()));
        }
    }
}
