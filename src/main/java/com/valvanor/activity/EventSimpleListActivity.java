/*
 * Shows a list of events so the user can pick one and returns the picked EventDto to the calling
 * screen. onCreate binds the views, sets up the toolbar and wires an initially empty adapter into
 * the ListView, along with a LazyLoadingHelper. Each onStart, and each executeRequest call, runs
 * GetEventListRequest for ACTUAL events and appends whatever comes back to the adapter. The
 * isLoading and hasMore flags, declared in the parent, are kept up to date around every request.
 * Tapping a row puts that event into the result intent under EXTRA_EVENT_RESULT, sets RESULT_OK
 * and closes the activity.
 */
package com.valvanor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.EventListForSelectAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.EventListDto;
import com.valvanor.rest.dto.EventListResponseDto;
import com.valvanor.rest.request.EventRequestType;
import com.valvanor.rest.request.GetEventListRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.util.ArrayList;
import java.util.List;

public class EventSimpleListActivity extends ProgressActivity {

    /**
     * The caller reads the chosen event back from the returned intent under this key.
     */
    public static final String EXTRA_EVENT_RESULT = "EXTRA_EVENT_RESULT";

    //region Views
    //---------------------------

    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //endregion

    //---------------------------

    EventListForSelectAdapter adapter;

    /**
     * Created in setUpControls from the list view and this activity; it is kept here but not
     * called again in this class.
     */
    LazyLoadingHelper lazyLoadingHelper;

    //---------------------------

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must run before setUpTitle and
        // setUpControls, which use the bound toolbar and listView.
        setContentView(R.layout.activity_event_simple_list);
        ButterKnife.bind(this);
        setUpTitle();
        setUpControls();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request runs on every start, not only the first one, and results are appended, so
        // coming back to this screen loads another batch rather than replacing the list.
        executeGetEventListRequest();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Leaving through the Up arrow sets no result, so the caller receives Android's default
        // RESULT_CANCELED with no event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    //---------------------------

    //region Setup
    //---------------------------

    private void setUpTitle() {
        // setSupportActionBar has to come first; until it is called, getSupportActionBar returns
        // null.
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.setTitle(R.string.select_event);
    }

    private void setUpControls() {
        // The adapter starts empty and gets rows only from updateEventList.
        adapter = new EventListForSelectAdapter(this, new ArrayList<EventDto>());
        listView.setAdapter(adapter);

        lazyLoadingHelper = new LazyLoadingHelper(listView, this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes straight into the adapter, so row i returns the i-th
                // event added so far.
                EventDto item = adapter.getItem(i);
                Intent returnIntent = new Intent();
                returnIntent.putExtra(EXTRA_EVENT_RESULT, item);
                // The result must be set before finish so that it is delivered to the caller.
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        });
    }

    //endregion

    //region Data
    //---------------------------

    /**
     * Update displayed data
     */
    private void updateEventList(List<EventDto> events) {
        // addAll appends to the rows already shown, so each successful response extends the list
        // and never clears it.
        adapter.addAll(events);
    }

    //endregion

    //region Network
    //---------------------------

    private void executeGetEventListRequest() {
        showProgress(true);
        // This flag stays true until one of the two callbacks below resets it.
        isLoading = true;
        // The second argument is the number of events already shown: 0 on the first call, 20 after
        // a batch of 20 has been appended.
        getSpiceManager().execute(new GetEventListRequest(EventRequestType.ACTUAL, adapter.getCount()), new BaseResponseListener<EventListResponseDto>() {
            @Override
            public void onRequestSuccess(EventListResponseDto eventListResponse) {
                isLoading = false;
                hideProgress();
                // A null or empty list marks the end: hasMore becomes false and nothing is added.
                // Any non-empty batch, even a single event, is appended and sets hasMore back to
                // true.
                if (eventListResponse.getData().getEvents() == null || eventListResponse.getData().getEvents().size() == 0) {
                    hasMore = false;
                } else {
                    updateEventList(eventListResponse.getData().getEvents());
                    hasMore = true;
                }
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                isLoading = false;
                hideProgress();
                // On failure the rows already loaded stay in place and hasMore keeps its previous
                // value.
                showErrorMessage(EventSimpleListActivity.this);
            }
        });
    }

    //endregion

    //region Interface
    //---------------------------

    @Override
    public void executeRequest() {
        // Re-running the request goes through the same path as onStart, so the item count it sends
        // reflects everything loaded so far.
        executeGetEventListRequest();
    }

    //endregion
}
