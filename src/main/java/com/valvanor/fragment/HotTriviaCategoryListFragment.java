/*
 * Shows hot trivia categories in a RecyclerView whose adapter carries a header with a background
 * image and the user's leaderboard entry. The adapter and header are built in onViewCreated, and
 * every onStart fetches the category list again and replaces the adapter's contents. The header
 * holder is an inner class, so it can use the fragment's activity to load its background.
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
import com.valvanor.adapter.HotTriviaCategoryListAdapter;
import com.valvanor.helper.ImageHelper;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryListResponseDto;
import com.valvanor.rest.request.trivia.GetHotTriviaCategoryListRequest;
import com.valvanor.rest.response.BaseResponseListener;
import com.valvanor.ui.HotTriviaLeaderboardMeView;
import com.valvanor.ui.TopCropImageView;

import java.util.List;

public class HotTriviaCategoryListFragment extends ProgressFragment {
    private HotTriviaCategoriesHeaderHolder hotTriviaCategoriesHeaderHolder;
    private HotTriviaCategoryListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public static HotTriviaCategoryListFragment getInstance() {
        return new HotTriviaCategoryListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_trivia_categories, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before setUpControls attaches it and creates the header; onStart,
        // which fills it, runs after this.
        adapter = new HotTriviaCategoryListAdapter(getContext());
        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refetches on every start, so returning to the screen reloads the categories.
        executeGetCategoryListRequest();
    }

    private void setUpControls() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Inflated against the RecyclerView for layout parameters but not attached; the adapter
        // receives it as its header.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.layout_trivia_categories_header, recyclerView, false);
        // Constructing the holder binds the header views and starts loading them.
        hotTriviaCategoriesHeaderHolder = new HotTriviaCategoriesHeaderHolder(headerView);
        adapter.setHeaderView(headerView);
    }

    private void populateTriviaCategories(List<HotTriviaCategoryDto> categoryList) {
        // Clearing before adding keeps repeated onStart loads from duplicating categories.
        adapter.clear();
        adapter.addData(categoryList);
    }


    private void executeGetCategoryListRequest() {
        showProgress(true);
        getSpiceManager().execute(new GetHotTriviaCategoryListRequest(), new BaseResponseListener<HotTriviaCategoryListResponseDto>() {
            @Override
            public void onRequestSuccess(HotTriviaCategoryListResponseDto suddenlyCategoryListResponseDto) {
                hideProgress();
                populateTriviaCategories(suddenlyCategoryListResponseDto.getData());
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(HotTriviaCategoryListFragment.this);
            }
        });
    }

    /**
     * Non-static so that getActivity in its setup refers to the enclosing fragment.
     */
    public class HotTriviaCategoriesHeaderHolder {
        @BindView(R.id.ivBackground)
        TopCropImageView ivBackground;
        @BindView(R.id.vLeaderBoardMe)
        HotTriviaLeaderboardMeView hotTriviaLeaderboardMeView;

        View view;

        public HotTriviaCategoriesHeaderHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
            // Calls the holder's own setUpControls, not the fragment's.
            setUpControls();
        }

        private void setUpControls() {
            ImageHelper.buildBackground(getActivity(), ImageHelper.BackgroundType.TRIVIA, ivBackground);
            // Asks the leaderboard view to load its data once, each time a header is created.
            hotTriviaLeaderboardMeView.updateRequest();
        }
    }
}
