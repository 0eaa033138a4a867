/*
 * Fetches the start video from the service with no parameters and returns it as a
 * VideoResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.VideoResponseDto;

public class GetStartVideoRequest extends BaseRequest<VideoResponseDto> {
	public GetStartVideoRequest() {
		super(VideoResponseDto.class);
	}

	@Override
	public VideoResponseDto loadDataFromNetwork() throws Exception {
		return getService().getStartVideo();
	}
}
