/*
 * Shows the current user's total points and rank for one trivia, fetched through a RoboSpice
 * SpiceManager. Construction inflates the layout, binds the two text views, and starts both the
 * manager and a broadcast receiver. Detaching stops them, and a later re-attach starts them again
 * and refetches. An ACTION_UPDATE_RANKING_ME broadcast or a call to updateRequest sends a request
 * built from triviaId, and its successful result is stored and written into the text views. The
 * started flag pairs each start with at most one stop, so the receiver is registered and
 * unregistered only once per cycle.
 */
package com.valvanor.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.rest.ValvaNorNetworkService;
import com.valvanor.rest.dto.trivia.LeaderMeDto;
import com.valvanor.rest.dto.trivia.LeaderMeResponseDto;
import com.valvanor.rest.request.trivia.GetLeaderboardMeRequest;
import com.valvanor.rest.response.BaseResponseListener;

public class HotTriviaLeaderboardMeView extends LinearLayout {

    /**
     * Any broadcast with this action that reaches the view's context reruns the request; the
     * intent's extras are ignored.
     */
    public static final String ACTION_UPDATE_RANKING_ME = "ACTION_UPDATE_RANKING_ME";
    public static final String TAG = HotTriviaLeaderboardMeView.class.getSimpleName();

    @BindView(R.id.tvTotalPoints)
    TextView tvTotalPoints;
    @BindView(R.id.tvRanking)
    TextView tvRanking;

    /**
     * Started in start() and told to stop on detach, so it is live only while started is true.
     */
    private SpiceManager spiceManager = new SpiceManager(ValvaNorNetworkService.class);

    /**
     * Payload of the last successful response; stays null until the first success.
     */
    private LeaderMeDto leaderMeDto;

    /**
     * Passed unchanged into each request, so it should be set before any fetch runs; init itself
     * sends no request.
     */
    private Integer triviaId;
    private IntentFilter updateRankingFilter = new IntentFilter(ACTION_UPDATE_RANKING_ME);

    /**
     * True from start() until onDetachedFromWindow, so re-attaching does not register the receiver
     * twice.
     */
    private boolean started;

    private BroadcastReceiver updateRankingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            executeGetLeaderboardMeRequest();
        }
    };

    public HotTriviaLeaderboardMeView(Context context) {
        super(context);
        init();
    }

    public HotTriviaLeaderboardMeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this. The layout is inflated with attachToRoot true so its views
     * become children of this layout, and the manager and receiver start before the view is ever
     * attached.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.fragment_trivia_statistic, this, true);
        ButterKnife.bind(this, view);

        start();
    }

    private void start() {
        spiceManager.start(getContext());

        getContext().registerReceiver(updateRankingReceiver, updateRankingFilter);
        started = true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach after construction skips this, because init already started everything;
        // only an attach that follows a detach restarts.
        if (!started) {
            start();
            // The stop dropped any answer still due, and broadcasts went unheard while detached.
            executeGetLeaderboardMeRequest();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Skipped when not started, so a detach without a matching start never unregisters a
        // receiver that is not registered.
        if (started) {
            spiceManager.shouldStop();
            getContext().unregisterReceiver(updateRankingReceiver);
            started = false;
        }
        super.onDetachedFromWindow();
    }


    public void setTriviaId(Integer triviaId) {
        this.triviaId = triviaId;
    }

    /**
     * Public way to force a refetch, for example after the user answers, without sending a
     * broadcast.
     */
    public void updateRequest(){
        executeGetLeaderboardMeRequest();
    }

    /**
     * Returns and leaves the old text in place when there is no data or no "me" entry; otherwise,
     * for rank 3, rank_position is formatted with 3.
     */
    private void updateControls() {

        if (leaderMeDto == null || leaderMeDto.getMe() == null) {
            return;
        }

        tvTotalPoints.setText(String.valueOf(leaderMeDto.getMe().getPoints()));
        tvRanking.setText(getContext().getString(R.string.rank_position, leaderMeDto.getMe().getRank()));

    }

    /**
     * get trivia leaderboard me data
     */
    private void executeGetLeaderboardMeRequest() {
        // A fresh request carries the current triviaId, so a changed id takes effect on the next
        // fetch.
        GetLeaderboardMeRequest request = new GetLeaderboardMeRequest(triviaId);
        spiceManager.execute(request, new BaseResponseListener<LeaderMeResponseDto>() {
            @Override
            public void onRequestSuccess(LeaderMeResponseDto leaderMeResponseDto) {
                // Replaces any earlier result before redrawing, so the views always show the
                // latest success.
                leaderMeDto = leaderMeResponseDto.getData();
                updateControls();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // Failures go only to the base listener; the stored data and the text views keep
                // their previous values.
                super.onRequestFailure(spiceException);
            }
        });


    }
}
