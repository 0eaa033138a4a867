/*
 * Shows a month calendar of events with a list of the selected day's events below it. On start and
 * on each month change it clears everything it holds and fetches the selected month's events page
 * by page, using the number already held as the offset. Each response is appended to monthEvents,
 * its start days go into eventsDates so the decorator can dot them, and the list is rebuilt for
 * the selected day. Picking a day only re-filters monthEvents and sends no request. The calendar
 * field is scratch space shared by filtering and the response handler.
 */
package com.valvanor.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.octo.android.robospice.persistence.DurationInMillis;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.valvanor.R;
import com.valvanor.adapter.EventListShortAdapter;
import com.valvanor.helper.DateHelper;
import com.valvanor.helper.LazyLoadingHelper;
import com.valvanor.helper.MixpanelHelper;
import com.valvanor.rest.dto.EventDto;
import com.valvanor.rest.dto.EventListResponseDto;
import com.valvanor.rest.request.EventRequestType;
import com.valvanor.rest.request.GetEventListRequest;
import com.valvanor.rest.response.BaseResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public class EventCalendarActivity extends ProgressActivity {
	public static final String EXTRA_EVENT_REQUEST_TYPE = "EXTRA_EVENT_REQUEST_TYPE";

	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.list) ListView listView;
	@BindView(R.id.calendar) MaterialCalendarView calendarView;
	@BindView(R.id.empty) TextView emptyView;
	/**
	 * Formats the selected day for the empty-list message as full month name, two-digit day and
	 * year.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd yyyy");

	EventRequestType eventRequestType;
	EventListShortAdapter adapter;
	LazyLoadingHelper lazyLoadingHelper;
	/**
	 * Every event loaded for the shown month so far; its size is the paging offset sent with the
	 * next request.
	 */
	ArrayList<EventDto> monthEvents = new ArrayList<>();

	/**
	 * Start days of the loaded events after DateHelper.resetCalendarToDate, matched against each
	 * calendar cell's date by EventDayDecorator.
	 */
	Set<Date> eventsDates = new HashSet<>();
	/**
	 * Reused scratch calendar, changed on each pass in filterAdapter and in the success callback,
	 * so its value is only meaningful within one loop step.
	 */
	Calendar calendar = Calendar.getInstance();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_events_calendar);
		ButterKnife.bind(this);

		// The request type travels as an enum ordinal and falls back to ALL when the extra is
		// absent; an int outside the enum's range throws here.
		eventRequestType = EventRequestType.values()[getIntent().getIntExtra(EXTRA_EVENT_REQUEST_TYPE, EventRequestType.ALL.ordinal())];
		adapter = new EventListShortAdapter(this, new ArrayList<EventDto>());

		setUpTitle();
		setUpControls();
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

	private void setUpControls() {
		// Today sets both the shown month and the selected day, and executeGetEventsRequest reads
		// the selected day, so the first fetch targets the current month.
		Calendar calendar = Calendar.getInstance();
		calendarView.setCurrentDate(calendar.getTime());
		calendarView.setSelectedDate(calendar.getTime());

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				EventDto event = adapter.getItem(position);
				ActivityLauncher.showEventDetailsActivity(EventCalendarActivity.this, event);
			}
		});

		lazyLoadingHelper = new LazyLoadingHelper(listView, this);
		calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
			@Override
			public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
				// Selecting the new month's day matters because executeGetEventsRequest builds its
				// year and month from getSelectedDate rather than from the shown month.
				widget.setSelectedDate(date);
				// Clearing the month's events first makes the request offset, monthEvents.size(),
				// start at 0.
				adapter.clear();
				eventsDates.clear();
				monthEvents.clear();
				executeGetEventsRequest();
			}
		});

		calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
			@Override
			public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
				// Deselection callbacks are ignored so the list keeps the last selected day's
				// events.
				if (selected) {
					filterAdapter(date.getCalendar());
				}
			}
		});

		calendarView.addDecorators(
				new EventDayDecorator());
	}

	/**
	 * Rebuilds the list from monthEvents alone with no network call: each event's start is
	 * normalized in the shared calendar and kept only if it equals the selected day's time. Events
	 * without a start date are skipped and never shown.
	 */
	private void filterAdapter(Calendar selectedDayCalendar) {
		adapter.clear();
		for (EventDto eventDto : monthEvents) {
			if (eventDto.getStartDate() == null) {
				continue;
			}
			calendar.setTime(eventDto.getStartDate());
			DateHelper.resetCalendarToDate(calendar);
			if (calendar.getTime().equals(selectedDayCalendar.getTime())) {
				adapter.add(eventDto);
			}
		}
		emptyView.setText(getString(R.string.no_events_found, sdf.format(selectedDayCalendar.getTime())));
		adapter.notifyDataSetChanged();
	}

	/**
	 * Runs on every return to the screen, so coming back from event details discards the cached
	 * month and loads again from offset 0.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		adapter.clear();
		eventsDates.clear();
		monthEvents.clear();
		executeGetEventsRequest();
		MixpanelHelper.trackEvent("ListViewed", "type", "EventsCalendar");
	}

	/**
	 * Does not clear anything first, so the next page for the selected month is requested at
	 * offset monthEvents.size() and appended.
	 */
	@Override
	public void executeRequest() {
		super.executeRequest();
		executeGetEventsRequest();
	}

	private void setUpTitle() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

		switch (eventRequestType) {
			case ALL:
				setTitle("Current");
				break;
			case FAVORITE:
				setTitle("Favorite");
				break;
			case MY:
				setTitle("My Events");
				break;
		}
	}

	/**
	 * The request is keyed by type, year, one-based month and offset; for type ALL, March and 20
	 * events already held, the key is ALL_<year>_3_20.
	 */
	private void executeGetEventsRequest() {
		showProgress();
		isLoading = true;
		final CalendarDay calendarDay = calendarView.getSelectedDate();
		String requestKey =
				eventRequestType.toString()
						+ "_" + String.valueOf(calendarDay.getYear())
						+ "_" + String.valueOf(calendarDay.getMonth() + 1)
						+ "_" + monthEvents.size();
		final GetEventListRequest request = new GetEventListRequest(eventRequestType, monthEvents.size(), calendarDay.getYear(), calendarDay.getMonth() + 1);
		// RoboSpice may answer from its cache for a request with the same key made within the last
		// minute.
		getSpiceManager().execute(request, requestKey, DurationInMillis.ONE_MINUTE, new BaseResponseListener<EventListResponseDto>() {
			@Override
			public void onRequestSuccess(EventListResponseDto eventListResponseDto) {
				hideProgress();
				isLoading = false;
				monthEvents.addAll(eventListResponseDto.getData().getEvents());
				for (EventDto eventDto : eventListResponseDto.getData().getEvents()) {
					if (eventDto.getStartDate() != null) {
						calendar.setTime(eventDto.getStartDate());
						DateHelper.resetCalendarToDate(calendar);
						eventsDates.add(calendar.getTime());
					}
				}

				// A full page means more may follow: if the request count is 20, 20 returned
				// events keep hasMore true and 12 set it false.
				hasMore = eventListResponseDto.getData().getEvents().size() >= request.getCount();

				// Forces the decorator to rerun over the updated eventsDates so new dots appear.
				calendarView.invalidateDecorators();
				listView.setEmptyView(emptyView);
				emptyView.setText(getString(R.string.no_events_found, sdf.format(calendarDay.getDate())));
				// Filters by the day captured when the request was sent, not by whatever is
				// selected when the response arrives.
				filterAdapter(calendarDay.getCalendar());
			}

			@Override
			public void onRequestFailure(SpiceException spiceException) {
				super.onRequestFailure(spiceException);
				hideProgress();
				isLoading = false;
				showErrorMessage(EventCalendarActivity.this);
			}
		});
	}

	/**
	 * Puts a dot under each day whose date is in eventsDates; this needs day.getDate() to equal
	 * the normalized start dates exactly.
	 */
	private class EventDayDecorator implements DayViewDecorator {

		@Override
		public boolean shouldDecorate(CalendarDay day) {
			return eventsDates.contains(day.getDate());
		}

		@Override
		public void decorate(DayViewFacade view) {
			view.addSpan(new DotSpan());
		}
	}
}
