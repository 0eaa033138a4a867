/*
 * Lists the orders of an event passed in the starting intent. onCreate fills the list straight
 * away from the intent's event. Every onStart then fetches the event again with its orders
 * included and rebuilds the adapter from the reply. A successful result for the order-creation
 * request code triggers the same refresh, so a newly created order appears.
 */
package com.valvanor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.OrderListAdapter;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.EventResponseDto;
import com.valvanor.rest.request.GetEventDetailsRequest;
import com.valvanor.rest.response.BaseResponseListener;

public class OrderListActivity extends ProgressActivity {

    /**
     * Key for a Serializable EventDto; onCreate dereferences the event, so callers must supply it.
     */
    public static final String EXTRA_EVENT = "EXTRA_EVENT";

    /**
     * Only a result carrying this request code and RESULT_OK triggers a reload in
     * onActivityResult.
     */
    public static final int CREATE_ORDER_REQUEST_CODE = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private EventDto event;

    private OrderListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);

        // A missing extra gives null here, and setUpControls would then fail on event.getOrders.
        event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);

        setUpTitle();
        setUpControls();

        MixpanelHelper.trackEvent("Viewed", "type", "EventsShowMyOrders");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen, so the orders are refetched
        // each time the activity becomes visible.
        executeGetEventDetailsRequest();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or another request code does not start this reload.
        if(requestCode == CREATE_ORDER_REQUEST_CODE && resultCode == Activity.RESULT_OK){
            executeGetEventDetailsRequest();
        }
    }

    private void setUpTitle() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        setTitle(R.string.my_orders);
    }

    private void setUpControls(){
        // A new adapter is built on every call, so each refresh replaces the whole list with the
        // current event's orders.
        adapter = new OrderListAdapter(event.getOrders());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    protected void executeGetEventDetailsRequest() {
        showProgress(true);

        // setWith asks for the event's orders to be included, since the list is built from them.
        GetEventDetailsRequest request = new GetEventDetailsRequest(event.getId(), 0);
        request.setWith("orders");
        getSpiceManager().execute(request, new BaseResponseListener<EventResponseDto>() {
            @Override
            public void onRequestSuccess(EventResponseDto eventResponseDto) {
                hideProgress();

                // The server copy replaces the event, so later refreshes use its id and its
                // orders.
                event = eventResponseDto.getData();
                setUpControls();

            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                hideProgress();
                // On failure the list keeps showing the orders it already had.
                showErrorMessage(OrderListActivity.this);
            }
        });
    }
}
