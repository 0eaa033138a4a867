/*
 * Shows the current user's trivia entries as a paged list, together with a leaderboard view that
 * is asked to update once when the view is created. onStart clears the adapter and then requests a
 * page. Each request uses the current size of myTriviaList as its offset. The lazy-loading scroll
 * listener calls executeRequest to fetch further pages. The success callback appends to
 * myTriviaList and sets hasMore from the page size.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.MyTriviaListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.dto.trivia.MyTriviaListDto;
import com.valvanor.rest.dto.trivia.MyTriviaListResponseDto;
import com.valvanor.rest.request.trivia.GetMyTriviaListRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.HotTriviaLeaderboardMeView;

import java.util.ArrayList;
import java.util.List;

public class MyTriviaListFragment extends ProgressFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vLeaderBoardMe)
    HotTriviaLeaderboardMeView hotTriviaLeaderboardMeView;
    @BindView(R.id.empty)
    TextView tvEmpty;

    MyTriviaListAdapter adapter;
    private List<HotTriviaDto> myTriviaList = new ArrayList<>();

    public static MyTriviaListFragment getInstance() {
        return new MyTriviaListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment as a contributor to the host's options menu.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_trivia_my, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is given the same list that the success callback later adds to, before
        // calling notifyDataSetChanged.
        adapter = new MyTriviaListAdapter(getContext(), myTriviaList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));
        hotTriviaLeaderboardMeView.updateRequest();
    }

    @Override
    public void onStart() {
        super.onStart();
        adapter.clear();
        executeGetHotTriviaListRequest();
    }

    @Override
    public void executeRequest() {
        executeGetHotTriviaListRequest();
    }

    private void executeGetHotTriviaListRequest() {
        showProgress(true);
        isLoading = true;
        // The offset is the number of entries already held in myTriviaList.
        final GetMyTriviaListRequest request = new GetMyTriviaListRequest(myTriviaList.size());
        getSpiceManager().execute(request,
                new BaseResponseListener<MyTriviaListResponseDto>() {

                    @Override
                    public void onRequestSuccess(MyTriviaListResponseDto myTriviaListResponseDto) {
                        hideProgress();
                        isLoading = false;
                        myTriviaList.addAll(myTriviaListResponseDto.getData().getHottrivias());
                        adapter.notifyDataSetChanged();
                        // A page that reaches the request's count means more may follow; for
                        // example, a count of 10 with 10 entries returned sets hasMore, while 4
                        // entries clears it.
                        hasMore = myTriviaListResponseDto.getData().getHottrivias().size() >= request.getCount();
                        // The empty-state text appears only when no entries have been loaded at
                        // all.
                        tvEmpty.setVisibility(myTriviaList.size() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // On failure, hasMore, the list and the empty view keep their previous
                        // state, and no error message is shown here.
                        super.onRequestFailure(spiceException);
                        isLoading = false;
                        hideProgress();
                    }
                }
        );
    }

}
