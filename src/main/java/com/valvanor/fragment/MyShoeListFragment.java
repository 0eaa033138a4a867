/*
 * Shows the current user's shoes of one request type as a paged list that supports
 * pull-to-refresh. The type comes from the arguments set by getInstance. Each load asks for a page
 * starting at the current list size. onStart and a refresh clear the list first, so they reload
 * from the start. The lazy-loading scroll listener calls executeRequest to append the next page. A
 * generation counter lets only the newest request update the list and the isLoading and hasMore
 * flags; older replies only hide the progress indicator.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.Preferences;
import com.valvanor.R;
import com.valvanor.adapter.MyShoeListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.rest.dto.shoe.ShoeListDto;
import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.request.shoe.GetMyShoeListRequest;
import com.valvanor.rest.request.shoe.MyShoeRequestType;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class MyShoeListFragment extends ProgressFragment {
    private static final String EXTRA_MY_SHOE_REQUEST_TYPE = "EXTRA_MY_SHOE_REQUEST_TYPE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty)
    View tvEmpty;

    private MyShoeListAdapter adapter;
    /**
     * Increased before every request. Each callback captured its own value, so a reply whose value
     * no longer matches belongs to an older request.
     */
    private int requestGeneration;

    private List<ShoeDto> shoeList = new ArrayList<>();
    private MyShoeRequestType myShoeRequestType;

    /**
     * Puts the type into the argument bundle; onViewCreated reads it back.
     */
    public static MyShoeListFragment getInstance(MyShoeRequestType type) {
        final MyShoeListFragment fragment = new MyShoeListFragment();
        final Bundle args = new Bundle();
        args.putSerializable(EXTRA_MY_SHOE_REQUEST_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swipe_refresh_recycler_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was built through getInstance; without arguments, getArguments
        // returns null and this line throws.
        myShoeRequestType = (MyShoeRequestType) getArguments().getSerializable(EXTRA_MY_SHOE_REQUEST_TYPE);
        adapter = new MyShoeListAdapter(getContext(), shoeList, true);
        setUpControls();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Emptying the list first makes the request offset 0, so every start reloads from the
        // first page instead of adding to stale rows.
        shoeList.clear();
        adapter.notifyDataSetChanged();
        executeGetMyShoeRequest();
    }

    private void setUpControls() {
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                shoeList.clear();
                adapter.notifyDataSetChanged();
                executeGetMyShoeRequest();
            }
        });
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));
    }

    @Override
    public void executeRequest() {
        executeGetMyShoeRequest();
    }

    /**
     * Adds the page to the existing rows rather than replacing them. A null page adds nothing but
     * still notifies the adapter.
     */
    public void populateShoes(List<ShoeDto> shoeList) {
        if (shoeList != null) {
            this.shoeList.addAll(shoeList);
        }
        adapter.notifyDataSetChanged();
    }

    private void executeGetMyShoeRequest() {
        showProgress(true);
        isLoading = true;
        // Taking the value here ties this request's callbacks to it. For example, the third load
        // captures 3, and a refresh that follows moves the counter to 4.
        final int generation = ++requestGeneration;
        final GetMyShoeListRequest request = new GetMyShoeListRequest(myShoeRequestType);

        // The offset is the number of rows already held; with 20 shoes loaded, the next page
        // starts at 20.
        request.setShift(shoeList.size());
        getSpiceManager().execute(request,
                new BaseResponseListener<ShoeListResponseDto>() {

                    @Override
                    public void onRequestSuccess(ShoeListResponseDto shoeListResponseDto) {
                        // A newer request has started since this one was sent, so this reply is
                        // dropped without touching the list or the loading flags.
                        if (generation != requestGeneration) {
                            hideProgress();
                            return;
                        }
                        isLoading = false;
                        hideProgress();
                        populateShoes(shoeListResponseDto.getData().getShoes());
                        // A full page suggests more may follow. With a request count of 20, a
                        // reply of 20 sets hasMore and a reply of 12 clears it; a null list also
                        // clears it.
                        hasMore = shoeListResponseDto.getData().getShoes() != null
                                && shoeListResponseDto.getData().getShoes().size() >= request.getCount();
                        swipeRefreshLayout.setRefreshing(false);
                        tvEmpty.setVisibility(shoeList.size() == 0 ? View.VISIBLE : View.GONE);
                        // An empty list of type ALL is recorded in preferences as the user having
                        // no shoes.
                        if (myShoeRequestType == MyShoeRequestType.ALL && shoeList.size() == 0) {
                            Preferences.setHasMyShoes(getContext(), false);
                        }
                    }

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        // A stale failure is also dropped, so it shows no error for a request that
                        // has since been replaced.
                        if (generation != requestGeneration) {
                            hideProgress();
                            return;
                        }
                        hideProgress();
                        showErrorMessage(MyShoeListFragment.this);
                        isLoading = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
        );

    }
}
