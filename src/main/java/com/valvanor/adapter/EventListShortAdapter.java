package com.valvanor.adapter;

import android.content.Context;

import com.valvanor.rest.dto.EventDto;

import java.util.List;

/**
 * The calendar's list of one day's events. It is the compact select row of
 * EventListForSelectAdapter: image, title, place and start time.
 */
public class EventListShortAdapter extends EventListForSelectAdapter {

    public EventListShortAdapter(Context context, List<EventDto> events) {
        super(context, events);
    }
}
