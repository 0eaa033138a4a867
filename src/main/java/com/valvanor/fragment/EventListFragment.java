/*
 * Shows a paged list of events for one request type, loading 50 at a time from an offset equal to
 * the number of rows already in the adapter. While the fragment is resumed it polls every five
 * seconds to refresh the first 100 events in place. Votes cast from a row go through a vote
 * request, and on success a broadcast carries the event id and result. The receiver, registered
 * between onStart and onStop, applies that broadcast in every instance, so a favourites list and a
 * general list stay in step. A generation counter makes superseded list loads drop their results.
 */
package com.valvanor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.adapter.EventListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.EventListDto;
import com.valvanor.rest.dto.EventListResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.dto.VoteResultDto;
import com.valvanor.rest.request.EventRequestType;
import com.valvanor.rest.request.GetEventListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;

public class EventListFragment extends ProgressFragment {
    /**
     * Delay in milliseconds between background refreshes, so the list is re-polled every 5 seconds
     * while resumed.
     */
    private static final int UPDATE_EVENTS_TIMEOUT = 5000;
    private static final String EXTRA_EVENT_REQUEST_TYPE = "EXTRA_EVENT_REQUEST_TYPE";
    /**
     * Action and extras of the vote broadcast sent by executeVoteEventRequest and read by the
     * receiver below.
     */
    public static String ACTION_EVENT_VOTED = "ACTION_EVENT_VOTED";
    public static String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    public static String EXTRA_VOTE_RESULT = "EXTRA_VOTE_RESULT";
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressView)
    View progressView;
    @BindView(R.id.empty)
    TextView tvEmpty;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Page size for list loads; the periodic update asks for twice this, 100 events, from offset
     * 0.
     */
    private final int EVENTS_LIMIT_IN_REQUEST = 50;
    private LazyLoadingHelper lazyLoadingHelper;
    private EventRequestType eventRequestType;
    private Handler handler = new Handler();
    EventListAdapter adapter;
    /**
     * Bumped by each executeGetEventList call, and each call captures its own value. If a swipe
     * refresh starts generation 3 while generation 2 is still in flight, generation 2's response
     * only hides progress and adds nothing.
     */
    private int requestGeneration;
    IntentFilter intentFilter = new IntentFilter(ACTION_EVENT_VOTED);
    /**
     * Applies a vote result to this list: favourites reload on an upvote and drop the row
     * otherwise, while other lists patch the row's vote state in place.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Skips broadcasts until onCreate has set the request type.
            if (eventRequestType == null) {
                return;
            }
            // Defaults to 0 when the id extra is absent.
            int eventId = intent.getIntExtra(EXTRA_EVENT_ID, 0);
            VoteResultDto voteResult = (VoteResultDto) intent.getSerializableExtra(EXTRA_VOTE_RESULT);
            // Ignores broadcasts that carry no vote result.
            if (voteResult == null) {
                return;
            }

            // In the favourites list an upvote (direction 1) may add an event, so the adapter is
            // cleared and the list is reloaded from offset 0.
            if (eventRequestType == EventRequestType.FAVORITE && voteResult.getDirection() == 1) {
                adapter.clear();
                executeGetEventList();
            }
            EventDto event = adapter.getItemById(eventId);
            if (event != null) {
                if (eventRequestType == EventRequestType.FAVORITE) {
                    // In favourites, any direction other than 1 means the event is no longer a
                    // favourite, so its row is removed.
                    if (voteResult.getDirection() != 1) {
                        adapter.remove(event);
                    }
                } else {
                    // Other lists keep the row but copy the new voted flag and vote count, then
                    // redraw.
                    event.setVoted(voteResult.getDirection() == 1);
                    event.setVotes(voteResult.getVotes());
                    adapter.notifyDataSetChanged();
                }

            }
        }
    };

    /**
     * Re-posts itself after each run, so one post in onResume starts a loop that continues until
     * onPause removes the pending callback.
     */
    private Runnable updateEventsRunnable = new Runnable() {
        @Override
        public void run() {
            executeGetEventListForUpdate();
            handler.postDelayed(EventListFragment.this.updateEventsRunnable, UPDATE_EVENTS_TIMEOUT);
        }
    };

    public static EventListFragment getInstance(EventRequestType eventRequestType) {
        Bundle bundle = new Bundle();
        // The type is stored by ordinal, and onCreate maps it back by indexing
        // EventRequestType.values().
        bundle.putInt(EXTRA_EVENT_REQUEST_TYPE, eventRequestType.ordinal());
        EventListFragment fragment = new EventListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments from getInstance; a fragment created without them fails here.
        eventRequestType = EventRequestType.values()[getArguments().getInt(EXTRA_EVENT_REQUEST_TYPE)];
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posts the runnable without delay, so a refresh runs on every resume.
        handler.post(updateEventsRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(updateEventsRunnable);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_event_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh empty adapter per view; the clear and load at the end of this method then start
        // from offset 0.
        adapter = new EventListAdapter(getActivity(), new ArrayList<EventDto>());
        adapter.setOnEventVotedListener(new EventListAdapter.OnEventVotedListener() {
            @Override
            public void onEventVoted(EventDto event) {
                executeVoteEventRequest(event);
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EventDto event = adapter.getItem(position);
                ActivityLauncher.showEventDetailsActivity(getActivity(), event);
            }
        });
        listView.setEmptyView(tvEmpty);
        lazyLoadingHelper = new LazyLoadingHelper(listView, this);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing first makes the next request's offset 0, so a pull-to-refresh reloads
                // from the top.
                adapter.clear();
                executeGetEventList();
            }
        });
        adapter.clear();
        executeGetEventList();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Votes broadcast while this fragment is stopped are not received.
        getActivity().registerReceiver(receiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_event_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.MenuCalendar) {
            ActivityLauncher.showEventCalendarActivity(getActivity(), eventRequestType);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * Loads the next page, because the offset comes from the adapter's current count.
     */
    @Override
    public void executeRequest() {
        executeGetEventList();
    }

    @Override
    public void showProgress(boolean isLockContentView) {
        // The lock flag is not used; only the progress view is shown.
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    private void executeGetEventList() {
        // invoke a spice request
        showProgress(true);
        isLoading = true;
        final int generation = ++requestGeneration;
        // The offset is the current row count; with 100 rows shown, the request starts at 100.
        GetEventListRequest request = new GetEventListRequest(eventRequestType, adapter.getCount());
        request.setCount(EVENTS_LIMIT_IN_REQUEST);
        getSpiceManager().execute(request, new BaseResponseListener<EventListResponseDto>() {
            @Override
            public void onRequestSuccess(EventListResponseDto eventListResponseDto) {
                // A stale response hides progress but leaves isLoading and the rows as the newer
                // request set them.
                if (generation != requestGeneration) {
                    hideProgress();
                    return;
                }
                hideProgress();
                isLoading = false;
                adapter.addAll(eventListResponseDto.getData().getEvents());
                // A full page means more may exist: 50 events gives true, 49 gives false.
                hasMore = eventListResponseDto.getData().getEvents().size() >= EVENTS_LIMIT_IN_REQUEST;
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                if (generation != requestGeneration) {
                    hideProgress();
                    return;
                }
                isLoading = false;
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);
                showErrorMessage(getContext(), getFragmentManager());
            }
        });
    }

    private void executeGetEventListForUpdate() {
        // Polls from offset 0 with the extra flag set, and hands the results to adapter.update
        // rather than appending them. No failure override is given here.
        GetEventListRequest request = new GetEventListRequest(eventRequestType, 0, true);
        request.setCount(EVENTS_LIMIT_IN_REQUEST * 2);
        getSpiceManager().execute(request, new BaseResponseListener<EventListResponseDto>() {
            @Override
            public void onRequestSuccess(EventListResponseDto eventListResponseDto) {
                adapter.update(eventListResponseDto.getData().getEvents());
            }

        });
    }

    protected void executeVoteEventRequest(final EventDto event) {
        showProgress(true);
        // Progress stays visible until the vote response arrives; on success the list is changed
        // only through the broadcast, not directly.
        getSpiceManager().execute(new VoteRequest(RequestType.EVENT, event.getId()),
                new BaseResponseListener<VoteResponseDto>() {
                    @Override
                    public void onRequestSuccess(VoteResponseDto votePostResponseDto) {
                        hideProgress();
                        Intent intent = new Intent(ACTION_EVENT_VOTED);
                        // Restricting the intent to this app's package keeps the vote broadcast
                        // inside the app.
                        intent.setPackage(getActivity().getPackageName());
                        intent.putExtra(EXTRA_EVENT_ID, event.getId());
                        intent.putExtra(EXTRA_VOTE_RESULT, votePostResponseDto.getData());
                        getActivity().sendBroadcast(intent);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        hideProgress();
                        showErrorMessage(EventListFragment.this);
                    }
                });
    }
}
