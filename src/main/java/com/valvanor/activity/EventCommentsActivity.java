package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.adapter.CommentListRecyclerViewAdapter;
import com.valvanor.comment.CommentActionHandler;
import com.valvanor.comment.OnCommentListener;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.mvp.login_block.LoginBlockPresenter;
import com.valvanor.rest.dto.CommentDto;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.EventResponseDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.request.GetEventDetailsRequest;
import com.valvanor.rest.request.RequestType;
import com.valvanor.rest.response.BaseResponseListener;

import javax.inject.Inject;

/**
 * The comments of one event, paged on scroll, with the comment block below them.
 */
public class EventCommentsActivity extends ShareProgressActivity implements OnCommentListener {

    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    @Inject
    LoginBlockPresenter mPresenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EventDto event;

    private CommentListRecyclerViewAdapter adapter;

    private CommentActionHandler mCommentActionHandler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);

        setUpTitle();
        setUpControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts from the first page each time, so comments are not appended twice.
        adapter.clear();
        executeGetCommentsRequest();
    }

    @Override
    public LoginBlockPresenter presenter() {
        return mPresenter;
    }

    @Override
    public IShareable getShareItem() {
        return event;
    }

    @Override
    public void executeRequest() {
        executeGetCommentsRequest();
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(event.getTitle());
    }

    private void setUpControls() {
        adapter = new CommentListRecyclerViewAdapter(this);
        mCommentActionHandler = new CommentActionHandler(this, this);
        adapter.setCommentActionHandler(mCommentActionHandler);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flAddComment, mCommentBlockProvider.newFragment(this, mCommentActionHandler,
                        RequestType.EVENT, event.getId()))
                .commit();
    }

    //region Comments
    @Override
    public void onCommentAdded(CommentDto comment) {
        // A comment the user just added goes to the top of the list.
        adapter.addData(0, comment);
    }

    @Override
    public void onCommentUpdated(CommentDto comment) {
        int position = adapter.getData().indexOf(comment);
        if (position >= 0) {
            adapter.notifyMyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCommentDeleted(CommentDto comment) {
        adapter.removeData(comment);
    }

    @Override
    public void onCommentFailure() {
    }
    //endregion

    //region REST
    protected void executeGetCommentsRequest() {
        showProgress(true);
        isLoading = true;
        // The details request brings the comments by default; the shift is the number already
        // shown.
        final GetEventDetailsRequest request = new GetEventDetailsRequest(event.getId(), adapter.getDataItemCount());
        getSpiceManager().execute(request, new BaseResponseListener<EventResponseDto>() {
            @Override
            public void onRequestSuccess(EventResponseDto eventResponseDto) {
                isLoading = false;
                hideProgress();
                event = eventResponseDto.getData();
                adapter.addData(event.getComments());
                // A page shorter than asked is the last one.
                hasMore = event.getComments().size() >= request.getCount();
                setTitle(event.getTitle());
                invalidateOptionsMenu();
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                showErrorMessage(EventCommentsActivity.this);
            }
        });
    }
    //endregion
}
