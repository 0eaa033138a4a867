/*
 * Fetches a video with one page of its comments, from the video id and offset set at construction
 * plus the inherited count; count precedes shift in the call.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.VideoResponseDto;

public class GetVideoCommentListRequest extends BaseRequest<VideoResponseDto> {
	private int videoId;

	public GetVideoCommentListRequest(int videoId, int shift) {
		super(VideoResponseDto.class);
		this.videoId = videoId;
		this.shift = shift;
	}

	@Override
	public VideoResponseDto loadDataFromNetwork() throws Exception {
		return getService().getVideoComments(videoId, count, shift);
	}


}
