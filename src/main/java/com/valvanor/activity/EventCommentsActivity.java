/*
 * Shows one event's comments, paging through the shared comment-thread base. onCreate binds views,
 * injects dependencies and reads the event, then hands RequestType.EVENT and the event id to
 * setUpCommentList. Each onStart reloads from the first page. Every loaded page replaces event
 * with the server's copy and refreshes the title and menu.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.valvanor.App;
import com.valvanor.R;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.EventResponseDto;
import com.valvanor.rest.dto.IShareable;
import com.valvanor.rest.request.BaseRequest;
import com.valvanor.rest.request.GetEventDetailsRequest;
import com.valvanor.rest.request.RequestType;

/**
 * The comments of one event, paged on scroll, with the comment block below them.
 */
public class EventCommentsActivity extends CommentThreadActivity<EventResponseDto> {

    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    /**
     * Starts as the intent's copy and is replaced by each loaded page, so sharing always uses the
     * latest one.
     */
    private EventDto event;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_list);
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().inject(this);

        // Read before setUpTitle and setUpCommentList, since both dereference event.
        event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);

        setUpTitle();
        setUpCommentList(RequestType.EVENT, event.getId());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts from the first page each time, so comments are not appended twice.
        reloadComments();
    }

    /**
     * Returns whichever event the last loaded page delivered.
     */
    @Override
    public IShareable getShareItem() {
        return event;
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(event.getTitle());
    }

    //region REST
    @Override
    protected BaseRequest<EventResponseDto> newPageRequest(int shift) {
        // The details request brings the comments by default.
        return new GetEventDetailsRequest(event.getId(), shift);
    }

    @Override
    protected void onPageLoaded(EventResponseDto eventResponseDto, int count) {
        // The page's event carries both the comments to add and fresh event data.
        event = eventResponseDto.getData();
        addPage(event.getComments(), count);
        setTitle(event.getTitle());
        // Rebuilds the options menu now that event has changed.
        invalidateOptionsMenu();
    }
    //endregion
}
