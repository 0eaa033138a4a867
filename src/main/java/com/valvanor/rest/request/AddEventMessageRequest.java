/*
 * Adds a message to an event, wrapping the raw text in a MessageParamDto before calling
 * addEventMessages, and returns the message list response.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.MessageListResponseDto;

public class AddEventMessageRequest extends BaseRequest<MessageListResponseDto> {

	private int eventId;
	private String message;

	public AddEventMessageRequest(int eventId, String message) {
		super(MessageListResponseDto.class);
		this.eventId = eventId;
		this.message = message;
	}

	@Override
	public MessageListResponseDto loadDataFromNetwork() throws Exception {
		return getService().addEventMessages(eventId, new MessageParamDto(message));
	}
}
