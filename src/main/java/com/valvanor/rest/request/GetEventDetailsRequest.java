/*
 * Loads one event together with the related data named by with, which defaults to "comments",
 * paged by the inherited count and by the offset stored in shift.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.EventResponseDto;

public class GetEventDetailsRequest extends BaseRequest<EventResponseDto> {

	private int eventId;
	private String with = "comments";

	public GetEventDetailsRequest(int id, int offset) {
		super(EventResponseDto.class);
		this.eventId = id;
		this.shift = offset;
	}

	@Override
	public EventResponseDto loadDataFromNetwork() throws Exception {
		return getService().getEventDetails(eventId, with, count, shift);
	}

	/**
	 * Replaces the default "comments"; it must be called before loading to take effect.
	 */
	public void setWith(String with) {
		this.with = with;
	}
}
