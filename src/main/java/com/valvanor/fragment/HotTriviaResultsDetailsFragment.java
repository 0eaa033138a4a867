/*
 * Loads the answer results of one trivia and shows a summary header above a list of answers. The
 * trivia id and the isLast flag come from the arguments built by getInstance and are read in
 * onViewCreated, which also builds the adapter over answerList. Each start sends both values in a
 * results request. On success the list is emptied, then the header and answers are filled from the
 * response results. On failure an error message is shown.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.TriviaAnswerResultListAdapter;
import com.valvanor.rest.dto.trivia.AnswerResultDto;
import com.valvanor.rest.dto.trivia.HotTriviaResultResponseDto;
import com.valvanor.rest.request.trivia.GetHotTriviaResultRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.HotTriviaResultsHeaderView;

import java.util.ArrayList;
import java.util.List;

public class HotTriviaResultsDetailsFragment extends ProgressFragment {
    /**
     * Argument keys written by getInstance and read in onViewCreated.
     */
    public static final String EXTRA_TRIVIA_ID = "EXTRA_TRIVIA_ID";
    public static final String EXTRA_IS_LAST = "EXTRA_IS_LAST";

    @BindView(R.id.vHotTriviaResultsHeader)
    HotTriviaResultsHeaderView vHotTriviaResultsHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Shared with the adapter, which is built over this instance; each load clears and refills it
     * in place.
     */
    private List<AnswerResultDto> answerList = new ArrayList<>();
    private TriviaAnswerResultListAdapter adapter;

    private int triviaId;
    /**
     * Passed unchanged to GetHotTriviaResultRequest; missing from the arguments it reads as false.
     */
    private boolean isLast;

    public static HotTriviaResultsDetailsFragment getInstance(int triviaId, boolean isLast) {
        HotTriviaResultsDetailsFragment fragment = new HotTriviaResultsDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_TRIVIA_ID, triviaId);
        arguments.putBoolean(EXTRA_IS_LAST, isLast);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The superclass's returned view is ignored; this fragment's own layout is the one
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_trivia_results_details, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read here, before onStart sends the request that needs them.
        triviaId = getArguments().getInt(EXTRA_TRIVIA_ID);
        isLast = getArguments().getBoolean(EXTRA_IS_LAST);

        adapter = new TriviaAnswerResultListAdapter(answerList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the results are fetched again each time the fragment returns.
        executeGetTriviaResultDetailsRequest();
    }

    private void executeGetTriviaResultDetailsRequest() {
        showProgress(true);

        GetHotTriviaResultRequest request = new GetHotTriviaResultRequest(triviaId, isLast);
        getSpiceManager().execute(request, new BaseResponseListener<HotTriviaResultResponseDto>() {
            @Override
            public void onRequestSuccess(HotTriviaResultResponseDto hotTriviaResultResponseDto) {
                hideProgress();
                // The list is emptied and redrawn first, so answers from an earlier load do not
                // stay on screen when the new reply has no results.
                answerList.clear();
                adapter.notifyDataSetChanged();

                // The response data is assumed non-null. Only its results and answers may be
                // missing, and then the header is left without an update and the list stays empty.
                if (hotTriviaResultResponseDto.getData().getResults() != null) {
                    vHotTriviaResultsHeader.setHotTriviaResultDto(hotTriviaResultResponseDto.getData().getResults());

                    if (hotTriviaResultResponseDto.getData().getResults().getAnswers() != null) {
                        answerList.addAll(hotTriviaResultResponseDto.getData().getResults().getAnswers());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // Passes this fragment to the shared error display in ProgressFragment.
                showErrorMessage(HotTriviaResultsDetailsFragment.this);
            }
        });
    }
}
