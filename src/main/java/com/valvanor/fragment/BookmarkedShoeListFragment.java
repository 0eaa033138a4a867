/*
 * Shows the user's bookmarked shoes in a RecyclerView backed by shoeList, a list shared with the
 * adapter. onStart and a swipe refresh empty that list and request from shift zero.
 * executeRequest, which is called through the scroll listener built for this fragment, appends the
 * next page using the list size as the shift. A requestGeneration number captured by each request
 * makes responses from superseded requests do nothing except hide the progress view.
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
import com.valvanor.R;
import com.valvanor.adapter.MyShoeListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.shoe.ShoeDto;
import com.valvanor.rest.dto.shoe.ShoeListDto;
import com.valvanor.rest.dto.shoe.ShoeListResponseDto;
import com.valvanor.rest.request.shoe.GetBookmarkedShoeRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BookmarkedShoeListFragment extends ProgressFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.empty)
	View tvEmpty;

	private MyShoeListAdapter adapter;
	/**
	 * Raised by every request; a response only applies if its captured number still matches.
	 */
	private int requestGeneration;

	/**
	 * The same instance is handed to the adapter, so it is changed in place and followed by
	 * notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
	 */
	private List<ShoeDto> shoeList = new ArrayList<> ();


	public static BookmarkedShoeListFragment getInstance() {
		BookmarkedShoeListFragment fragment = new BookmarkedShoeListFragment ();
		Bundle args = new Bundle ();
		fragment.setArguments (args);
		return fragment;
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		View view = inflater.inflate (R.layout.fragment_shoe_bookmarks, container, false);
		ButterKnife.bind (this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);

		// Built here because onStart, which runs after onViewCreated, already uses the adapter.
		adapter = new MyShoeListAdapter (getContext (), shoeList,
			false);

		setUpControls ();
	}

	@Override
	public void onStart() {
		super.onStart ();
		// Emptying the list makes the next request's shift 0, so paging starts over.
		shoeList.clear ();
		adapter.notifyDataSetChanged ();
		executeGetMyShoeRequest ();
	}

	private void setUpControls() {

		recyclerView.setAdapter (adapter);
		recyclerView.setLayoutManager (new LinearLayoutManager (getContext ()));
		swipeRefreshLayout.setOnRefreshListener (new SwipeRefreshLayout.OnRefreshListener () {
			@Override
			public void onRefresh() {
				shoeList.clear ();
				adapter.notifyDataSetChanged ();
				executeGetMyShoeRequest ();
			}
		});

		recyclerView.addOnScrollListener (LazyLoadingHelper.getRecyclerScrollListener (this));

	}

	@Override
	public void executeRequest() {
		executeGetMyShoeRequest ();
	}

	public void populateShoes(List<ShoeDto> shoeList) {

		if (shoeList != null) {
			this.shoeList.addAll (shoeList);
		}
		adapter.notifyDataSetChanged ();

	}

	private void executeGetMyShoeRequest() {
		showProgress (true);
		isLoading = true;
		final int generation = ++requestGeneration;

		final GetBookmarkedShoeRequest request = new GetBookmarkedShoeRequest ();
		// The shift is the number of shoes already loaded; with 20 held, the server is asked for
		// items from 20 on.
		request.setShift (shoeList.size ());

		getSpiceManager ().execute (request, new BaseResponseListener<ShoeListResponseDto> () {
			@Override
			public void onRequestSuccess(ShoeListResponseDto shoeListResponseDto) {
				if (generation != requestGeneration) {
					hideProgress ();
					return;
				}

				isLoading = false;
				hideProgress ();

				// getData() is used without a null check; a null shoe list is skipped by
				// populateShoes.
				populateShoes (shoeListResponseDto.getData ().getShoes ());

				// A full page means more may exist. If getCount() is 20, 20 results keep paging
				// on, while 12 results stop it.
				hasMore = shoeListResponseDto.getData ().getShoes () != null
					&& shoeListResponseDto.getData ().getShoes ().size () >= request.getCount ();
				swipeRefreshLayout.setRefreshing (false);

				// RecyclerView has no built-in empty view, so the placeholder is shown or hidden
				// by hand after each successful load.
				tvEmpty.setVisibility (shoeList.size () == 0 ? View.VISIBLE : View.GONE);

			}

			@Override
			public void onRequestFailure(SpiceException spiceException) {
				super.onRequestFailure (spiceException);
				if (generation != requestGeneration) {
					hideProgress ();
					return;
				}
				hideProgress ();
				showErrorMessage (BookmarkedShoeListFragment.this);
				// Cleared after a failure so that the scroll listener can retry.
				isLoading = false;
				swipeRefreshLayout.setRefreshing (false);
			}
		});
	}

}
