/*
 * Fetches one page of an event's photos, either all or popular ones per PhotoRequestType, using
 * the event id, type and offset fixed at construction.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.PhotoListResponseDto;

public class GetEventPhotoListRequest extends BaseRequest<PhotoListResponseDto> {
	private PhotoRequestType photoRequestType;
	private int eventId;
	/**
	 * Declared here, so the constructor and the service call use this class's own shift rather
	 * than the inherited one the other requests set.
	 */
	private int shift;

	public GetEventPhotoListRequest(int eventId, PhotoRequestType photoRequestType, int shift) {
		super(PhotoListResponseDto.class);
		this.eventId = eventId;
		this.photoRequestType = photoRequestType;
		this.shift = shift;
	}

	@Override
	public PhotoListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getEventPhotos(eventId, photoRequestType, count, shift);
	}
}
