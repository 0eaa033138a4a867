/*
 * Shows one trivia category: a header with its title, description and picture, and a list of its
 * trivias. The category passed in the arguments fills the header straight away; each request then
 * fetches the category again by id, replaces the held copy with the answer and redraws both the
 * header and the list from it. Starting the fragment, a swipe refresh and the base class's
 * executeRequest hook all go through the same request, and because the answer holds the whole
 * list, hasMore is set false after every success.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.HotTriviaListAdapter;
import com.valvanor.helper.ImageHelper;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryDto;
import com.valvanor.rest.dto.trivia.HotTriviaCategoryResponseDto;
import com.valvanor.rest.dto.trivia.HotTriviaDto;
import com.valvanor.rest.request.trivia.GetHotTriviaCategoryRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class HotTriviaListFragment extends ProgressFragment {

    /**
     * Key for the serialized category; onCreate reads it back with a cast, so the argument must be
     * a HotTriviaCategoryDto.
     */
    private static final String EXTRA_HOT_TRIVIA_CATEGORY = "EXTRA_HOT_TRIVIA_CATEGORY";

    @BindView(R.id.ivCategory)
    ImageView ivCategory;

    @BindView(R.id.tvCategoryTitle)
    TextView tvCategoryTitle;

    @BindView(R.id.tvCategoryDescription)
    TextView tvCategoryDescription;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty)
    TextView tvEmpty;

    HotTriviaListAdapter adapter;
    List<HotTriviaDto> hotTriviaList = new ArrayList<>();

    /**
     * Starts as the argument copy and is replaced by each successful answer, so later requests use
     * the id from the last answer.
     */
    HotTriviaCategoryDto hotTriviaCategoryDto;

    public static HotTriviaListFragment getInstance(HotTriviaCategoryDto hotTriviaCategory) {
        final Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_HOT_TRIVIA_CATEGORY, hotTriviaCategory);

        final HotTriviaListFragment fragment = new HotTriviaListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read in onCreate so the category exists before onViewCreated draws the header from it.
        this.hotTriviaCategoryDto = (HotTriviaCategoryDto) getArguments().getSerializable(EXTRA_HOT_TRIVIA_CATEGORY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_trivia_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.adapter = new HotTriviaListAdapter(getActivity(), hotTriviaList);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is cleared before refetching; the success callback then refills
                // hotTriviaList and notifies the adapter.
                adapter.clear();
                executeGetHotTriviaListRequest();
            }
        });

        updateControls();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Each start reloads the whole category, so coming back to this screen fetches it again
        // instead of keeping the old list.
        adapter.clear();
        executeGetHotTriviaListRequest();
    }

    @Override
    public void executeRequest() {
        executeGetHotTriviaListRequest();
    }

    private void updateControls() {
        // A null or empty title or description becomes an empty string, so a missing value blanks
        // the view.
        tvCategoryTitle.setText(TextUtils.isEmpty(hotTriviaCategoryDto.getTitle())
                ? ""
                : hotTriviaCategoryDto.getTitle()
        );
        tvCategoryDescription.setText(TextUtils.isEmpty(hotTriviaCategoryDto.getDescription())
                ? ""
                : hotTriviaCategoryDto.getDescription()
        );

        ImageHelper.buildImageView(
                getContext(),
                ImageHelper.getTriviaCategoryPictureUrl(hotTriviaCategoryDto),
                ivCategory);

        updateActivityTitle();
    }

    private void updateActivityTitle() {
        // Set only while the activity title is empty. The first render, from the argument, usually
        // fixes it: an argument title "Sports" followed by an answer titled "Sports Quiz" leaves
        // "Sports". An empty argument title sets it empty, so a later answer can still fill it.
        if (TextUtils.isEmpty(getActivity().getTitle())) {
            getActivity().setTitle(tvCategoryTitle.getText().toString());
        }
    }

    private void executeGetHotTriviaListRequest() {
        showProgress(true);
        isLoading = true;

        final GetHotTriviaCategoryRequest request = new GetHotTriviaCategoryRequest(hotTriviaCategoryDto.getId());

        getSpiceManager().execute(request, new BaseResponseListener<HotTriviaCategoryResponseDto>() {
            @Override
            public void onRequestSuccess(HotTriviaCategoryResponseDto response) {
                hideProgress();
                isLoading = false;

                // The answer replaces the whole dto, header fields included, before the header is
                // redrawn from it.
                hotTriviaCategoryDto = response.getData();
                updateControls();

                hotTriviaList.clear();
                // A null trivia list leaves hotTriviaList empty, which shows the empty label
                // below.
                if (hotTriviaCategoryDto.getHottrivias() != null) {
                    hotTriviaList.addAll(hotTriviaCategoryDto.getHottrivias());
                }

                adapter.notifyDataSetChanged();
                // Stops the swipe spinner whether or not the load came from a swipe.
                swipeRefreshLayout.setRefreshing(false);

                // The category call sends all its trivias at once, so there is no next page.
                hasMore = false;

                tvEmpty.setVisibility(hotTriviaList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;

                hideProgress();
                // Also stopped on failure, since a SwipeRefreshLayout keeps spinning until it is
                // told to stop.
                swipeRefreshLayout.setRefreshing(false);

                showErrorMessage(HotTriviaListFragment.this.getContext(),
                        HotTriviaListFragment.this.getFragmentManager());
            }
        });
    }

}
