/*
 * Fetches one page of videos for an event, narrowed by a source type (event or suddenly) and a
 * filter (latest, favorite or popular). Unlike the other paged requests here, the constructor
 * takes no offset, so shift keeps whatever value it inherits.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.VideoListResponseDto;

public class GetEventVideoListRequest extends BaseRequest<VideoListResponseDto> {
	private VideoRequestType videoRequestType;
	private VideoFilterRequestType filterRequestType;
	private int eventId;

	public GetEventVideoListRequest(int eventId,
								VideoRequestType videoRequestType,
								VideoFilterRequestType filterRequestType) {
		super(VideoListResponseDto.class);
		this.eventId = eventId;
		this.videoRequestType = videoRequestType;
		this.filterRequestType = filterRequestType;
	}

	@Override
	public VideoListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getVideos(eventId, videoRequestType, filterRequestType, count, shift);
	}
}
