/*
 * Shows a paged leaderboard, either for one trivia or, when no id is given, across all trivias,
 * limited to a period the user picks. Each page request starts from offset leaderList.size(), so
 * emptying the list restarts from the top. onStart, the period dialog and the base class's
 * executeRequest hook all lead into executeGetTriviaLeaderboardRequest, whose success callback
 * appends to leaderList and then notifies the adapter. A generation counter, bumped on each period
 * change, lets a late answer for an old period be thrown away instead of being mixed into the new
 * list.
 */
package com.valvanor.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.LeaderListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.UserDto;
import com.valvanor.rest.dto.trivia.LeaderDto;
import com.valvanor.rest.dto.trivia.LeaderListResponseDto;
import com.valvanor.rest.dto.trivia.LeaderMeDto;
import com.valvanor.rest.dto.trivia.TriviaPeriod;
import com.valvanor.rest.request.trivia.GetLeaderboardRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.HotTriviaLeaderboardMeView;

import java.util.ArrayList;
import java.util.List;

public class HotTriviaLeaderboardFragment extends ProgressFragment {

    /**
     * Bundle key for the trivia id; the board of all trivias is marked by the key being absent,
     * not by a special value.
     */
    public static final String EXTRA_TRIVIA_ID = "EXTRA_TRIVIA_ID";

    @BindView(R.id.vLeaderBoardMe)
    HotTriviaLeaderboardMeView hotTriviaLeaderboardMeView;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.llTriviaPeriod)
    View llTriviaPeriod;

    @BindView(R.id.tvPeriod)
    TextView tvPeriod;

    @BindView(R.id.empty)
    TextView tvEmpty;

    List<LeaderDto> leaderList = new ArrayList<>();
    LeaderListAdapter leaderListAdapter;

    /**
     * Period shown and sent with each request; it starts at all time, and its ordinal picks the
     * checked row in the dialog.
     */
    private TriviaPeriod triviaPeriod = TriviaPeriod.ALL_TIME;
    /**
     * Period last tapped in the dialog, held until Apply; nothing resets it when the dialog
     * closes.
     */
    TriviaPeriod selectedPeriod;

    private Integer triviaId;
    private LeaderMeDto leaderMe;
    /**
     * Bumped only when the period changes; each request captures it so an answer can be matched to
     * the period it was asked for.
     */
    private int requestGeneration;

    public static HotTriviaLeaderboardFragment getInstance(int triviaId) {
        final HotTriviaLeaderboardFragment fragment = new HotTriviaLeaderboardFragment();

        final Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_TRIVIA_ID, triviaId);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * The bundle has no trivia id, so onViewCreated leaves the id null: the board of all trivias.
     */
    public static HotTriviaLeaderboardFragment getInstance() {
        final HotTriviaLeaderboardFragment fragment = new HotTriviaLeaderboardFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_trivia_leaderboard, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without the key (the global board) the id stays null, so no trivia_id is sent.
        this.triviaId = getArguments().containsKey(EXTRA_TRIVIA_ID) ? getArguments().getInt(EXTRA_TRIVIA_ID) : null;

        setUpControls();
    }

    private void setUpControls() {
        // Built over leaderList; the request callbacks append to that list and then notify the
        // adapter.
        leaderListAdapter = new LeaderListAdapter(getContext(), leaderList);

        recyclerView.setAdapter(leaderListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        tvPeriod.setText(getTriviaPeriodString());
        llTriviaPeriod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectPeriodDialog();
            }
        });

        // The personal-row view gets the same possibly-null trivia id as the board before it is
        // asked to update.
        hotTriviaLeaderboardMeView.setTriviaId(triviaId);
        hotTriviaLeaderboardMeView.updateRequest();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start reloads from offset zero, because the list is emptied first and the request's
        // shift is taken from its size.
        leaderList.clear();
        leaderListAdapter.notifyDataSetChanged();
        executeGetTriviaLeaderboardRequest();
    }

    @Override
    public void executeRequest() {
        super.executeRequest();

        executeGetTriviaLeaderboardRequest();
    }

    private void showSelectPeriodDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.select_period_title);

        // The row order must follow TriviaPeriod's declaration order, because a tapped row's index
        // becomes a constant through values()[which] and the current period's ordinal picks the
        // checked row.
        final CharSequence[] radioItems = {"All time", "Today", "Weekly", "Monthly", "Annually"};
        builder.setSingleChoiceItems(radioItems, triviaPeriod.ordinal(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectedPeriod = TriviaPeriod.values()[which];
            }
        });

        builder.setPositiveButton(R.string.apply, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Applying with no tap, or with the period already shown, does nothing; otherwise
                // the list is emptied and the generation bumped before the new request, so it
                // starts at shift 0 and any answer still in flight for the old period is dropped.
                if (selectedPeriod != null && selectedPeriod != triviaPeriod) {
                    triviaPeriod = selectedPeriod;
                    tvPeriod.setText(getTriviaPeriodString());

                    leaderList.clear();
                    leaderListAdapter.notifyDataSetChanged();
                    requestGeneration++;

                    executeRequest();
                }
            }
        });

        builder.show();
    }

    private String getTriviaPeriodString() {
        final String period;

        // ALL_TIME and any constant without its own case fall to the default label.
        switch (triviaPeriod) {
            case TODAY:
                period = getString(R.string.today);
                break;
            case WEEK:
                period = getString(R.string.week);
                break;
            case MONTH:
                period = getString(R.string.month);
                break;
            case YEAR:
                period = getString(R.string.year);
                break;
            default:
                period = getString(R.string.all_time);
        }

        return period;
    }

    private void executeGetTriviaLeaderboardRequest() {
        showProgress(true);
        isLoading = true;

        // Captured before sending and compared in the success callback with the field, which may
        // have moved on by then.
        final int generation = requestGeneration;
        final GetLeaderboardRequest request = new GetLeaderboardRequest();
        // Shift is the number of leaders already kept, so with 20 entries in the list the next
        // page is asked for from offset 20.
        request.setShift(leaderList.size());
        request.setTriviaId(triviaId);
        request.setPeriod(triviaPeriod);

        getSpiceManager().execute(request, new BaseResponseListener<LeaderListResponseDto>() {
            @Override
            public void onRequestSuccess(LeaderListResponseDto leaderListResponseDto) {
                hideProgress();
                // An answer for the period before the last change is dropped.
                if (generation != requestGeneration) {
                    return;
                }
                isLoading = false;

                // Measured on the raw page before the filter below, so with a count of 20, a page
                // of 20 leaders keeps hasMore true even if some are dropped for lacking a first
                // name.
                hasMore = leaderListResponseDto.getData().getLeaders().size() >= request.getCount();

                leaderList.addAll(Stream.of(leaderListResponseDto.getData().getLeaders())
                        .filter(this::isNotEmpty)
                        .toList());

                leaderListAdapter.notifyDataSetChanged();
                tvEmpty.setVisibility(leaderList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);

                // Failures clear the loading flag and show the error for whatever period they were
                // sent for, without the generation check done on success.
                hideProgress();
                isLoading = false;

                showErrorMessage(HotTriviaLeaderboardFragment.this);
            }

            // Keeps only leaders whose user has a first name
            final boolean isNotEmpty(LeaderDto leaderDto) {
                // A null at any step, whether the leader, its user or the first name, drops the
                // entry; an empty first name still passes.
                return Optional.ofNullable(leaderDto)
                        .map(LeaderDto::getUser)
                        .map(UserDto::getFirstName)
                        .isPresent();
            }
        });
    }

}
