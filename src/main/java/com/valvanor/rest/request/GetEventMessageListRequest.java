/*
 * Fetches one page of an event's messages, using the event id and offset set at construction and
 * the inherited page size.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.MessageListResponseDto;

public class GetEventMessageListRequest extends BaseRequest<MessageListResponseDto> {
	private int eventId;

	public GetEventMessageListRequest(int eventId, int shift) {
		super(MessageListResponseDto.class);
		this.eventId = eventId;
		this.shift = shift;
	}

	@Override
	public MessageListResponseDto loadDataFromNetwork() throws Exception {
		// count is inherited and never set in this class; the service takes it before shift.
		return getService().getEventMessages(eventId, count, shift);
	}
}
