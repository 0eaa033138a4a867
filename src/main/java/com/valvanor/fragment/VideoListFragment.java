/*
 * Shows a paged, pull-to-refresh list of videos for one entity, narrowed by a request type and a
 * filter type, and keeps vote state in step across every started list. Each page load goes through
 * executeGetVideoRequest, which offsets by the adapter's count, appends the reply and tags it with
 * a generation so only the newest request's reply is used. A successful vote is broadcast inside
 * the app package rather than written into the row, and the receiver, registered between onStart
 * and onStop, then updates, removes or reloads rows.
 */
package com.valvanor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.adapter.VideoListAdapter;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.VideoDto;
import com.valvanor.rest.dto.VideoListResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.dto.VoteResultDto;
import com.valvanor.rest.request.GetEventVideoListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VideoFilterRequestType;
import com.valvanor.rest.request.VideoRequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class VideoListFragment extends ProgressFragment implements VideoListAdapter.OnVideoVotedListener {
    public static final String TAG=VideoListFragment.class.getSimpleName();
    public static final String EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID";
    public static final String EXTRA_ENTITY_TITLE = "EXTRA_ENTITY_TITLE";
    public static final String EXTRA_VIDEO_REQUEST_TYPE = "EXTRA_VIDEO_REQUEST_TYPE";
    public static final String EXTRA_EVENT = "EXTRA_EVENT";
    public static final String EXTRA_VIDEO_FILTER_REQUEST_TYPE = "EXTRA_BLOG_FILTER_REQUEST_TYPE";
    public static String ACTION_VIDEO_VOTED = "ACTION_VIDEO_VOTED";
    public static String EXTRA_VIDEO_ID = "EXTRA_VIDEO_ID";
    public static String EXTRA_VOTE_RESULT = "EXTRA_VOTE_RESULT";

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressView)
    View progressView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty)
    TextView tvEmpty;

    int entityId;
    String entityTitle;
    EventDto event;
    VideoRequestType videoRequestType;
    VideoFilterRequestType videoFilterRequestType;

    VideoListAdapter adapter;

    /**
     * Raised by each page load; a reply is used only if no newer load has started since.
     */
    int requestGeneration;

    IntentFilter intentFilter = new IntentFilter(ACTION_VIDEO_VOTED);

    /**
     * Handles vote results broadcast by executeVoteVideoRequest from this or any other started
     * list.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null until onViewCreated has read the arguments, when no list state exists yet to
            // update.
            if (videoRequestType == null) {
                return;
            }
            int videoId = intent.getIntExtra(EXTRA_VIDEO_ID, 0);
            Object voteExtra;
            // Reading a Serializable extra can throw on bad data; such a broadcast, and an extra
            // of any other type, is dropped.
            try {
                voteExtra = intent.getSerializableExtra(EXTRA_VOTE_RESULT);
            } catch (RuntimeException e) {
                return;
            }
            if (!(voteExtra instanceof VoteResultDto)) {
                return;
            }
            VoteResultDto voteResult = (VoteResultDto) voteExtra;

            // A newly favorited video must show up in the favorites list, so reload it
            if (videoFilterRequestType == VideoFilterRequestType.FAVORITE && voteResult.getDirection() == 1) {
                // Clearing first resets the offset so the reload starts at zero.
                adapter.clear();
                executeGetVideoRequest();
                return;
            }

            VideoDto video = adapter.getItemById(videoId);

            // The voted video is not in this list, so there is nothing to change.
            if (video == null) {
                return;
            }

            // In the favorites list a direction other than 1 takes the video out; other lists keep
            // it and copy the server's vote state into it.
            if (videoFilterRequestType == VideoFilterRequestType.FAVORITE) {
                if (voteResult.getDirection() != 1) {
                    adapter.remove(video);
                }
            } else {
                video.setVoted(voteResult.getDirection() == 1);
                video.setVotes(voteResult.getVotes());
                adapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Enums are stored by ordinal and turned back with values()[ordinal] in onViewCreated; a null
     * type throws here as soon as ordinal() is called on it.
     */
    public static VideoListFragment getInstance(int entityId, String entityTitle, VideoRequestType videoRequestType, VideoFilterRequestType videoFilterRequestType, EventDto event) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_ENTITY_ID, entityId);
        bundle.putString(EXTRA_ENTITY_TITLE, entityTitle);
        bundle.putInt(EXTRA_VIDEO_REQUEST_TYPE, videoRequestType.ordinal());
        bundle.putInt(EXTRA_VIDEO_FILTER_REQUEST_TYPE, videoFilterRequestType.ordinal());
        bundle.putSerializable(EXTRA_EVENT, event);

        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_post_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        entityId = getArguments().getInt(EXTRA_ENTITY_ID);
        entityTitle = getArguments().getString(EXTRA_ENTITY_TITLE);
        // A stored ordinal of 2 selects the third declared constant; an ordinal outside the enum's
        // range throws.
        videoRequestType = VideoRequestType.values()[getArguments().getInt(EXTRA_VIDEO_REQUEST_TYPE)];
        videoFilterRequestType = VideoFilterRequestType.values()[getArguments().getInt(EXTRA_VIDEO_FILTER_REQUEST_TYPE)];
        event = (EventDto) getArguments().getSerializable(EXTRA_EVENT);

        adapter = new VideoListAdapter(getActivity(), new ArrayList<VideoDto>());
        adapter.setEvent(event);
        adapter.setOnVideoVotedListener(new VideoListAdapter.OnVideoVotedListener() {
            @Override
            public void onVideoVoted(VideoDto video) {
                executeVoteVideoRequest(video);
            }
        });
        listView.setAdapter(adapter);
        listView.setEmptyView(tvEmpty);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Starts the next page once the last row is visible and no load is running;
                // isLoading is set before the request so repeated scroll callbacks do not start
                // another.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !isLoading) {
                    isLoading = true;
                    executeGetVideoRequest();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VideoDto video = adapter.getItem(position);
                // The event and entity title from the arguments travel with the video to the
                // details screen.
                ActivityLauncher.showVideoDetailsActivity(getActivity(), event, video, entityTitle);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first resets the offset to zero, and the load started here raises the
                // generation, so replies to older loads are dropped.
                adapter.clear();
                executeGetVideoRequest();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver only hears votes while the fragment is started; the clear and reload
        // rebuild the list from offset zero on every start.
        getActivity().registerReceiver(receiver, intentFilter);
        adapter.clear();
        executeGetVideoRequest();
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(receiver);
    }

    protected void populateVideos(List<VideoDto> videos) {
        if (videos != null) {
            adapter.addAll(videos);
        }
    }


    protected void executeGetVideoRequest() {
        showProgress(true);
        isLoading = true;
        // Pre-increment makes this load the newest: with loads 3 and 4 in flight, only the reply
        // tagged 4 is applied.
        final int generation = ++requestGeneration;
        GetEventVideoListRequest request = new GetEventVideoListRequest(entityId, videoRequestType, videoFilterRequestType);
        // The offset equals the rows already loaded, so after a clear the request starts at zero.
        request.setShift(adapter.getCount());
        getSpiceManager().execute(request, new BaseResponseListener<VideoListResponseDto>() {
            @Override
            public void onRequestSuccess(VideoListResponseDto response) {
                if (generation != requestGeneration) {
                    return;
                }
                hideProgress();
                // A full page means more may follow: if the request's count were 20, a reply of 20
                // videos keeps paging on while 15 ends it; an empty or missing list also ends it.
                hasMore = response.getData() != null && response.getData().getVideos() != null && response.getData().getVideos().size() >= request.getCount();
                // Missing data becomes an empty list; a null video list passes null, which
                // populateVideos skips.
                populateVideos(response.getData() == null ? new ArrayList<VideoDto>() : response.getData().getVideos());
                swipeRefreshLayout.setRefreshing(false);
                isLoading = false;
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                if (generation != requestGeneration) {
                    return;
                }
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                showErrorMessage(VideoListFragment.this);
                isLoading = false;
            }
        });
    }

    @Override
    public void onVideoVoted(VideoDto video) {

    }

    protected void executeVoteVideoRequest(final VideoDto videoDto) {
        showProgress(true);
        getSpiceManager().execute(new VoteRequest(RequestType.VIDEO, videoDto.getId()), new BaseResponseListener<VoteResponseDto>() {
            @Override
            public void onRequestSuccess(VoteResponseDto votePostResponseDto) {
                hideProgress();
                Intent intent = new Intent(ACTION_VIDEO_VOTED);
                // Restricting the broadcast to this app's package limits who receives it; every
                // started VideoListFragment, this one included, then applies the result through
                // its receiver.
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra(EXTRA_VIDEO_ID, videoDto.getId());
                // The vote result travels as a Serializable extra and is read back in the receiver
                // behind an instanceof check.
                intent.putExtra(EXTRA_VOTE_RESULT, votePostResponseDto.getData());
                getActivity().sendBroadcast(intent);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(VideoListFragment.this);
            }
        });
    }

    @Override
    public void showProgress(boolean isLockContentView) {
        // The lock flag is ignored; both progress methods only toggle progressView.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }
}
