/*
 * Lists the posts of one event, reusing PostFragment's list handling but loading through a request
 * scoped to the event id. The id travels in the fragment arguments, written by getInstance and
 * read in onCreate, and each page starts at the number of posts already held.
 */
package com.valvanor.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.rest.dto.PostListDto;
import com.valvanor.rest.dto.PostListResponseDto;
import com.valvanor.rest.request.GetEventPostListRequest;
import com.valvanor.rest.request.GetPostListRequest;
import com.valvanor.rest.response.BaseResponseListener;

public class EventPostListFragment extends PostFragment {
    public static final String EXTRA_EVENT_ID = "EXTRA_EVENT_ID";
    private int eventId;

    public static EventPostListFragment getInstance(int eventId) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_EVENT_ID, eventId);
        // Stores the HOT request type by name under a literal key, next to the event id.
        bundle.putString("EXTRA_POST_REQUEST_TYPE", GetPostListRequest.PostRequestType.HOT.toString());
        EventPostListFragment fragment = new EventPostListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventId = getArguments().getInt(EXTRA_EVENT_ID);
    }

    @Override
    protected void executeGetPostRequest() {
        showProgress(true);
        isLoading = true;
        // The offset is the count of posts already loaded, so repeated calls page forward.
        final GetEventPostListRequest request = new GetEventPostListRequest(eventId, postList.size());
        getSpiceManager().execute(request, new BaseResponseListener<PostListResponseDto>() {
            @Override
            public void onRequestSuccess(PostListResponseDto postListResponseDto) {
                hideProgress();
                isLoading = false;
                // No more pages are expected when the list is null or shorter than the request's
                // count; a page that reaches the count leaves more to load.
                hasMore = postListResponseDto.getData().getPosts() != null
                        && postListResponseDto.getData().getPosts().size() >= request.getCount();
                populatePosts(postListResponseDto.getData().getPosts());
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                isLoading = false;
                swipeRefreshLayout.setRefreshing(false);
                showErrorMessage(EventPostListFragment.this);
            }
        });
    }
}
