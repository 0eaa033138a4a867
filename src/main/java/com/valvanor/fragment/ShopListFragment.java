/*
 * Shows a paged, pull-to-refresh list of shops for one category, loads the next page when the list
 * is scrolled to its end, and refreshes the shown shops on a timer while resumed. Page loads go
 * through executeGetShopRequest, which asks for shops starting at the adapter's current count and
 * appends the reply. A timed runnable asks for up to 100 shops and hands them to the adapter's
 * update instead of appending. The inherited hasMore and isLoading flags gate the scroll trigger,
 * and requestGeneration lets a pull-to-refresh drop replies to page loads started before it.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.os.Handler;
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
import com.valvanor.adapter.ShopListAdapter;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.ShopDto;
import com.valvanor.rest.dto.ShopListResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.GetShopListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class ShopListFragment extends ProgressFragment implements ShopListAdapter.OnShopVotedListener {
    public static final String EXTRA_ENTITY_ID = "EXTRA_ENTITY_ID";
    public static final String EXTRA_CATEGORY_ID = "EXTRA_CATEGORY_ID";

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.progressView)
    View progressView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty)
    TextView tvEmpty;

    /**
     * Read from the arguments in onViewCreated; every list and update request is built for this
     * category.
     */
    int categoryId;

    private ShopListAdapter adapter;
    private Handler handler = new Handler();
    /**
     * Raised only by pull-to-refresh; each page load captures it, and a reply whose captured value
     * no longer matches is ignored, so a page requested before a refresh is never appended to the
     * refreshed list.
     */
    private int requestGeneration;
    // Refreshes the loaded shops every 15 seconds while the fragment is resumed
    private Runnable updateShopsRunnable = new Runnable() {
        @Override
        public void run() {
            executeGetShopListForUpdateRequest();
            // Re-posting from inside run keeps the cycle going until onPause removes the pending
            // post.
            handler.postDelayed(updateShopsRunnable, 15000L);
        }
    };

    /**
     * Stores the category id in the arguments so it survives re-creation of the fragment;
     * onViewCreated reads it back.
     */
    public static ShopListFragment getInstance(int categoryId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CATEGORY_ID, categoryId);
        ShopListFragment fragment = new ShopListFragment();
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
        categoryId = getArguments().getInt(ShopListFragment.EXTRA_CATEGORY_ID);

        // The adapter starts empty; its item count doubles as the paging offset for the next
        // request.
        adapter = new ShopListAdapter(getActivity(), new ArrayList<ShopDto>());
        adapter.setOnShopVotedListener(new ShopListAdapter.OnShopVotedListener() {
            @Override
            public void onShopVoted(ShopDto shop) {
                executeVoteShopRequest(shop);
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
                // Fires once the last row is visible: with 10 rows loaded, first visible 4 and 6
                // visible, 4 + 6 >= 10 starts the next page. Setting isLoading before the request
                // keeps further scroll callbacks from starting a second load until the reply
                // clears it.
                if (firstVisibleItem + visibleItemCount >= totalItemCount && hasMore && !isLoading) {
                    isLoading = true;
                    executeGetShopRequest();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ShopDto shop = (ShopDto) adapter.getItem(position);
                ActivityLauncher.showShopDetailsActivity(getActivity(), shop);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Raising the generation first makes any page load already in flight discard its
                // reply, and clearing the adapter resets the offset so the new request starts from
                // zero.
                requestGeneration++;
                isLoading = true;
                adapter.clear();
                executeGetShopRequest();
            }
        });

        // Clearing before the first load makes it start from offset zero.
        adapter.clear();
        executeGetShopRequest();

    }

    @Override
    public void onResume() {
        super.onResume();
        MixpanelHelper.trackEvent("ListViewed", "type", "Shopping");
        // Posted with no delay, so an update is sent as soon as the fragment resumes and then
        // every 15 seconds.
        handler.post(updateShopsRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(updateShopsRunnable);
    }

    /**
     * Appends a page; a null list is skipped, so a reply with no shop list leaves the current rows
     * as they are.
     */
    protected void populateShops(List<ShopDto> shops) {
        if (shops != null) {
            adapter.addAll(shops);
        }
    }

    /**
     * Hands the timer's list to the adapter's update instead of appending, so the periodic refresh
     * does not add rows through addAll; null is ignored.
     */
    protected void updateShops(List<ShopDto> shops) {
        if (shops != null) {
            adapter.update(shops);
        }
    }

    protected void executeGetShopRequest() {
        showProgress(true);
        GetShopListRequest request = new GetShopListRequest(categoryId);
        // The offset equals the rows already loaded: with 40 shops shown, the request asks for
        // shops from position 40 on.
        request.setShift(adapter.getCount());
        final int generation = requestGeneration;

        getSpiceManager().execute(request, new BaseResponseListener<ShopListResponseDto>() {
            @Override
            public void onRequestSuccess(ShopListResponseDto response) {
                if (generation != requestGeneration) {
                    return;
                }
                hideProgress();
                // Paging continues as long as a page came back non-empty; an empty or missing page
                // clears hasMore so the scroll listener stops asking.
                hasMore = response.getData() != null && response.getData().getShops() != null && response.getData().getShops().size() != 0;
                // Missing data becomes an empty list; data with a null shop list passes null,
                // which populateShops skips.
                populateShops(response.getData() == null ? new ArrayList<ShopDto>() : response.getData().getShops());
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
                showErrorMessage(ShopListFragment.this);
                isLoading = false;
            }
        });
    }

    protected void executeGetShopListForUpdateRequest() {
        GetShopListRequest request = new GetShopListRequest(categoryId);
        // Asks for up to 100 shops with no offset set; the reply only refreshes rows through
        // updateShops and touches no progress or paging state, and failures are left to the base
        // listener.
        request.setCount(100);
        getSpiceManager().execute(request, new BaseResponseListener<ShopListResponseDto>() {
            @Override
            public void onRequestSuccess(ShopListResponseDto response) {
                updateShops(response.getData() == null ? new ArrayList<ShopDto>() : response.getData().getShops());
            }
        });
    }

    @Override
    public void onShopVoted(ShopDto shop) {

    }

    protected void executeVoteShopRequest(final ShopDto shopDto) {
        showProgress(true);
        getSpiceManager().execute(new VoteRequest(RequestType.SHOP, shopDto.getId()), new BaseResponseListener<VoteResponseDto>() {
            @Override
            public void onRequestSuccess(VoteResponseDto votePostResponseDto) {
                hideProgress();
                // Direction 1 is taken as voted and any other direction as not voted; the server's
                // vote count replaces the local one.
                shopDto.setVoted(votePostResponseDto.getData().getDirection() == 1);
                shopDto.setVotes(votePostResponseDto.getData().getVotes());
                // The DTO was edited in place, so the adapter only needs to redraw.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                showErrorMessage(ShopListFragment.this);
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
