/*
 * Shows a paged, pull-to-refresh list of blogs for one filter type, which is passed in through the
 * fragment arguments. onStart and a swipe refresh clear the adapter and load from offset zero.
 * Scrolling to the last row loads the next page, using the adapter's current row count as the
 * offset, while hasMore is set and no load is running. Each list request captures a number from
 * requestGeneration, and only the newest request may change the list or the flags. A vote updates
 * the tapped BlogDto in place and redraws the rows.
 */
package com.valvanor.fragment;

import android.os.Bundle;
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
import com.valvanor.adapter.BlogListAdapter;
import com.valvanor.rest.dto.BlogDto;
import com.valvanor.rest.dto.BlogListDto;
import com.valvanor.rest.dto.BlogListResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.BlogFilterRequestType;
import com.valvanor.rest.request.GetBlogListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class BlogListFragment extends ProgressFragment {

	/*
		EXTRA
	*/
	public static final String EXTRA_BLOG_FILTER_REQUEST_TYPE = "EXTRA_BLOG_FILTER_REQUEST_TYPE";
	public static final String EXTRA_BLOG = "EXTRA_BLOG";

	/*
		Widget
	*/
	@BindView(R.id.progressView)
	View progressView;

	@BindView(R.id.listView)
	ListView listView;

	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.empty)
	TextView tvEmpty;

	/*
		Member
	*/
	BlogListAdapter adapter;
	/**
	 * Incremented by every list request. A response whose captured number differs from this value
	 * belongs to a superseded request and only hides the progress view.
	 */
	private int requestGeneration;

	/**
	 * Resolved from the stored ordinal in onViewCreated and passed on to both the list request and
	 * the details screen.
	 */
	BlogFilterRequestType blogFilterRequestType;

	/*
		Method
	*/
	public static BlogListFragment getInstance(BlogFilterRequestType blogFilterRequestType) {
		Bundle args = new Bundle();
		// Stored as an ordinal and read back with values()[ordinal], so the enum's constant order
		// must not change between the two.
		args.putInt(EXTRA_BLOG_FILTER_REQUEST_TYPE, blogFilterRequestType.ordinal());
		BlogListFragment fragment = new BlogListFragment();
		fragment.setArguments(args);
		return fragment;
	}

	/*
		Lifecycle
	*/
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_post_list, container, false);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Needs the arguments set by getInstance; a missing key reads as 0 and selects the first
		// constant.
		blogFilterRequestType = BlogFilterRequestType.values()[getArguments().getInt(EXTRA_BLOG_FILTER_REQUEST_TYPE)];

		adapter = new BlogListAdapter(getActivity(), new ArrayList<>());
		adapter.setOnBlogVotedListener(new BlogListAdapter.OnBlogVotedListener() {
			@Override
			public void onBlogVoted(BlogDto blog) {
				executeVoteBlogRequest(blog);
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
				// True once the last row is visible, e.g. first 15 + visible 5 >= total 20. It is
				// also true on an empty list (0 + 0 >= 0), so only hasMore and isLoading prevent
				// repeated loads.
				if (firstVisibleItem + visibleItemCount >= totalItemCount) {
					if (hasMore && !isLoading) {
						executeGetBlogListRequest();
					}
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				BlogDto blog = adapter.getItem(position);
				ActivityLauncher.showBlogDetailsActivity(getActivity(), blog, blogFilterRequestType);
			}
		});

		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Clearing first makes adapter.getCount() zero, so the request that follows
				// fetches the first page again.
				adapter.clear();
				executeGetBlogListRequest();
			}
		});

	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start reloads from the first page instead of appending to rows kept from before.
		adapter.clear();
		executeGetBlogListRequest();
	}

	protected void populateBlogs(List<BlogDto> blogs) {
		if (blogs != null) {
			adapter.addAll(blogs);
		}
	}

	/*
		Network
	 */
	protected void executeGetBlogListRequest() {
		showProgress(true);
		isLoading = true;
		// The pre-increment gives this request its own number. Any later refresh or page load
		// raises the counter, and then this request's response is ignored.
		final int generation = ++requestGeneration;

		// The offset is the number of rows already shown; with 20 rows, the next page starts at
		// 20.
		getSpiceManager().execute(new GetBlogListRequest(blogFilterRequestType, adapter.getCount()), new BaseResponseListener<BlogListResponseDto>() {

			@Override
			public void onRequestSuccess(BlogListResponseDto blogListResponseDto) {
				if (generation != requestGeneration) {
					// A stale response leaves the list, hasMore and isLoading untouched.
					hideProgress();
					return;
				}
				hideProgress();

				// An absent or empty page sets hasMore to false, which stops the scroll listener
				// from asking for more.
				hasMore = blogListResponseDto.getData() != null
						&& blogListResponseDto.getData().getBlogs() != null
						&& blogListResponseDto.getData().getBlogs().size() != 0;

				// Null data becomes an empty list, and a null blog list inside the data is skipped
				// by populateBlogs.
				populateBlogs(blogListResponseDto.getData() == null ? new ArrayList<>() : blogListResponseDto.getData().getBlogs());
				swipeRefreshLayout.setRefreshing(false);
				// Cleared only after the rows are added; until then, scroll callbacks cannot start
				// another page.
				isLoading = false;
			}

			@Override
			public void onRequestFailure(SpiceException spiceException) {
				super.onRequestFailure(spiceException);
				if (generation != requestGeneration) {
					hideProgress();
					return;
				}
				hideProgress();
				swipeRefreshLayout.setRefreshing(false);
				showErrorMessage(BlogListFragment.this);
				// Resetting the flag after a failure lets the next scroll to the end try the same
				// page again.
				isLoading = false;
			}
		});
	}

	protected void executeVoteBlogRequest(BlogDto blog) {
		showProgress(true);

		// Votes have no generation check. The response writes into the same BlogDto the adapter
		// holds.
		getSpiceManager().execute(new VoteRequest(RequestType.BLOG, blog.getId()), new BaseResponseListener<VoteResponseDto>() {
			@Override
			public void onRequestSuccess(final VoteResponseDto votePostResponseDto) {
				hideProgress();

				// Direction 1 marks the blog as voted; any other value marks it as not voted.
				blog.setVoted(votePostResponseDto.getData().getDirection() == 1);
				blog.setVotes(votePostResponseDto.getData().getVotes());

				// Needed because the item changed in place and the adapter was not otherwise told.
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onRequestFailure(SpiceException spiceException) {
				super.onRequestFailure(spiceException);
				hideProgress();
				showErrorMessage(BlogListFragment.this);
			}
		});
	}

	/*
		Progress
	 */
	@Override
	public void showProgress(boolean isLockContentView) {
		progressView.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideProgress() {
		progressView.setVisibility(View.GONE);
	}

}
