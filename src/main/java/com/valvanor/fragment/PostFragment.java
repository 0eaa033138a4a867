/*
 * Shows a paged, pull-to-refresh list of posts for one request type read from the fragment
 * arguments, with voting and opening a post's details. onViewCreated wires the adapter, listeners
 * and scroll listener, then clears the list and loads the first page. Each later page, refresh or
 * retry goes through executeGetPostRequest, which appends results to the shared postList that the
 * adapter displays. A generation counter lets only the newest list request change the loading
 * state and the contents. While the fragment is resumed, a handler repeats a comments-count
 * request every 15 seconds and passes its posts to the adapter's update.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.valvanor.activity.ActivityLauncher;
import com.valvanor.adapter.PostListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.PostDto;
import com.valvanor.rest.dto.PostListResponseDto;
import com.valvanor.rest.dto.VoteResponseDto;
import com.valvanor.rest.request.GetPostListRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.request.VoteRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class PostFragment extends ProgressFragment {

    public static final String EXTRA_POST_REQUEST_TYPE = "EXTRA_POST_REQUEST_TYPE";

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    TextView tvEmpty;

    protected PostListAdapter adapter;
    /**
     * Incremented by each list request. A response whose captured value no longer matches belongs
     * to an older request, so it only hides progress and is otherwise ignored.
     */
    private int requestGeneration;

    /**
     * Shared with the adapter as its backing list, so it is changed in place and never replaced;
     * every add or clear must be followed by a notify call.
     */
    protected List<PostDto> postList = new ArrayList<>();

    private GetPostListRequest.PostRequestType postRequestType;

    private Handler handler = new Handler();

    /**
     * The type is stored by its enum name so onViewCreated can restore it with valueOf; a null
     * argument throws here on toString.
     */
    public static PostFragment getInstance(GetPostListRequest.PostRequestType postRequestType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_POST_REQUEST_TYPE, postRequestType.toString());
        PostFragment postFragment = new PostFragment();
        postFragment.setArguments(args);
        return postFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_swipe_refresh_recycler_view, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        postRequestType = GetPostListRequest.PostRequestType.valueOf(getArguments().getString(EXTRA_POST_REQUEST_TYPE));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request makes its size argument 0, so a refresh reloads from
                // the start rather than appending.
                postList.clear();
                adapter.notifyDataSetChanged();

                executeGetPostRequest();
            }
        });

        adapter = new PostListAdapter(getActivity(), postList);
        adapter.setOnPostVotedListener(post -> executeVotePostRequest(post));

        adapter.setOnPostClickListener(new PostListAdapter.OnPostClickListener() {
            @Override
            public void onPostClicked(PostDto postDto) {
                ActivityLauncher.showPostDetailsActivityForResult(getActivity(), postDto, postRequestType, 2);
            }

        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener receives this fragment, which carries the inherited isLoading and hasMore
        // values that executeGetPostRequest sets.
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        postList.clear();
        adapter.notifyDataSetChanged();
        executeGetPostRequest();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting without a delay runs a counts request at once, and the runnable then reschedules
        // itself. onPause removes the pending callback, so polling stops while the fragment is not
        // resumed.
        handler.post(updateCommentsCountRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(updateCommentsCountRunnable);
    }

    private Runnable updateCommentsCountRunnable = new Runnable() {
        @Override
        public void run() {
            executeGetPostCommentsCountRequest();
            // A delay of 15000 ms gives one counts request every 15 seconds while the fragment is
            // resumed.
            handler.postDelayed(updateCommentsCountRunnable, 15000);
        }
    };

    /**
     * Appends instead of replacing, which is how successive pages build up; a null list leaves the
     * display untouched.
     */
    protected void populatePosts(List<PostDto> posts) {
        if (posts != null) {
            postList.addAll(posts);
            adapter.notifyDataSetChanged();
        }
    }

    protected void updatePosts(List<PostDto> posts) {
        if (posts != null) {
            adapter.update(posts);
        }
    }

    @Override
    public void executeRequest() {
        super.executeRequest();

        executeGetPostRequest();
    }

    /**
     * The current list size is passed to the request, so with 20 posts loaded the next call sends
     * 20, and after a refresh clears the list it sends 0. A new request bumps the generation, so a
     * refresh made while a page is still loading makes that older response drop its results.
     */
    protected void executeGetPostRequest() {
        showProgress(true);
        isLoading = true;
        final int generation = ++requestGeneration;
        final GetPostListRequest request = new GetPostListRequest(postList.size(), postRequestType);
        getSpiceManager().execute(request, new BaseResponseListener<PostListResponseDto>() {

            @Override
            public void onRequestSuccess(@NonNull PostListResponseDto postListResponseDto) {
                if (generation != requestGeneration) {
                    hideProgress();
                    return;
                }
                isLoading = false;
                hideProgress();

                // More pages are assumed only when the server returned at least as many posts as
                // were requested. For example, asking for N and receiving fewer than N ends
                // paging, and so does a null list.
                hasMore = postListResponseDto.getData().getPosts() != null
                        && postListResponseDto.getData().getPosts().size() >= request.getCount();

                populatePosts(postListResponseDto.getData().getPosts());

                swipeRefreshLayout.setRefreshing(false);

                // The empty label shows only when nothing is loaded after the append, including
                // after a refresh that returned no posts.
                tvEmpty.setVisibility(postList.size() != 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                if (generation != requestGeneration) {
                    hideProgress();
                    return;
                }
                isLoading = false;
                hideProgress();
                swipeRefreshLayout.setRefreshing(false);

                showErrorMessage(PostFragment.this);
            }
        });
    }

    protected void executeGetPostCommentsCountRequest() {
        // Always asks from offset 0 with a count of 100 and the extra true flag. It does not touch
        // isLoading or the generation counter, and failures fall back to the base listener.
        final GetPostListRequest request = new GetPostListRequest(0, postRequestType, true);
        request.setCount(100);
        getSpiceManager().execute(request, new BaseResponseListener<PostListResponseDto>() {

            @Override
            public void onRequestSuccess(@NonNull PostListResponseDto postListResponseDto) {
                updatePosts(postListResponseDto.getData().getPosts());
            }

        });
    }

    protected void executeVotePostRequest(final PostDto post) {
        showProgress(true);
        getSpiceManager().execute(new VoteRequest(RequestType.POST, post.getId()), new BaseResponseListener<VoteResponseDto>() {

            @Override
            public void onRequestSuccess(@NonNull VoteResponseDto votePostResponseDto) {
                hideProgress();

                // Only a direction of 1 marks the post as voted; any other value, such as 0,
                // clears the mark. The post is the same instance held in postList, so changing it
                // and notifying the adapter refreshes its row.
                post.setVoted(votePostResponseDto.getData().getDirection() == 1);
                post.setVotes(votePostResponseDto.getData().getVotes());

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();

                showErrorMessage(PostFragment.this);
            }
        });
    }

}
