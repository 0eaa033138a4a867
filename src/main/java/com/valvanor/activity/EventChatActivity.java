/*
 * Displays and posts chat messages for one event, received as a serialized extra. Messages load in
 * pages whose offset is the adapter's current item count, and each page or posted-message response
 * is appended to the adapter. The shared isLoading flag blocks sending while any request is
 * running. onStart empties the adapter and reloads from the first page.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.valvanor.R;
import com.valvanor.adapter.MessageListAdapter;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.MessageListResponseDto;
import com.valvanor.rest.request.AddEventMessageRequest;
import com.valvanor.rest.request.GetEventMessageListRequest;
import com.valvanor.rest.response.BaseResponseListener;

public class EventChatActivity extends ProgressActivity {

	public static final String EXTRA_EVENT = "EXTRA_EVENT";

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.etMessage) EditText etMessage;
	@BindView(R.id.rlMessages) RecyclerView rlMessages;

	private EventDto event;
	private MessageListAdapter adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event_chat);
		ButterKnife.bind(this);

		// Both setUpControls and setUpTitle read this event, so the extra must be present before
		// they run.
		event = (EventDto) getIntent().getSerializableExtra(EXTRA_EVENT);

		setUpControls();
		setUpTitle();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		if (item.getItemId() == android.R.id.home) {
			finish();
			handled = true;
		} else {
			handled = super.onOptionsItemSelected(item);
		}
		return handled;
	}

	@Override
	protected void onStart() {
		super.onStart();
		adapter.clearAll();
		executeGetEventMessageListRequest();
	}

	private void setUpTitle() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
		setTitle(event.getTitle());
	}

	private void setUpControls() {
		// Created here in onCreate so that onStart can always clear it.
		adapter = new MessageListAdapter(event);
		rlMessages.setAdapter(adapter);
		rlMessages.setLayoutManager(new LinearLayoutManager(this));

		etMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// Accepts the custom send id, the keyboard's send action and IME_NULL, which is
				// what a hardware Enter key reports.
				if (actionId == R.id.MenuSend
						|| actionId == EditorInfo.IME_ACTION_SEND
						|| actionId == EditorInfo.IME_NULL) {
					if (!isLoading) {
						executeAddEventMessageRequest();
					}
					// The action is consumed even while a request is running, so repeated presses
					// are dropped rather than handled elsewhere.
					handled = true;
				}
				return handled;
			}
		});
		rlMessages.addOnScrollListener(LazyLoadingHelper.getRecyclerScrollListener(this));
	}

	@Override
	public void executeRequest() {
		super.executeRequest();
		executeGetEventMessageListRequest();
	}

	private void executeGetEventMessageListRequest() {
		isLoading = true;
		showProgress(true);
		// The offset is the number of messages already shown, which is 0 right after onStart
		// clears the adapter.
		final GetEventMessageListRequest request =
				new GetEventMessageListRequest(event.getId(), adapter.getItemCount());
		// No cache key is given here, unlike the calendar screen, so each page is requested anew.
		getSpiceManager().execute(request, new BaseResponseListener<MessageListResponseDto>() {
			@Override
			public void onRequestSuccess(MessageListResponseDto messageListResponseDto) {
				hideProgress();
				isLoading = false;
				adapter.addAll(messageListResponseDto.getData().getMessages());

				// Only a full page leaves hasMore true; a shorter page marks the end.
				hasMore = messageListResponseDto.getData().getMessages().size() >= request.getCount();
			}

			@Override
			public void onRequestFailure(SpiceException spiceException) {
				super.onRequestFailure(spiceException);
				hideProgress();
				isLoading = false;
				showErrorMessage(EventChatActivity.this);
			}
		});
	}

	private void executeAddEventMessageRequest() {
		String message = etMessage.getText().toString();
		// Empty input sends nothing and leaves isLoading untouched.
		if (!TextUtils.isEmpty(message)) {
			isLoading = true;

			showProgress(true);
			AddEventMessageRequest request = new AddEventMessageRequest(event.getId(), message);
			getSpiceManager().execute(request, new BaseResponseListener<MessageListResponseDto>() {
				@Override
				public void onRequestSuccess(MessageListResponseDto messageListResponseDto) {
					hideProgress();
					isLoading = false;
					adapter.addAll(messageListResponseDto.getData().getMessages());
					// The field is cleared only after success, so the text stays for another try
					// when posting fails.
					etMessage.getText().clear();
				}

				@Override
				public void onRequestFailure(SpiceException spiceException) {
					super.onRequestFailure(spiceException);
					hideProgress();
					isLoading = false;
					showErrorMessage(EventChatActivity.this);
				}
			});
		}
	}
}
