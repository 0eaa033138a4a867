/*
 * Fetches one page of an event's posts, asking the service to include author, vote state, comment
 * count, event and image description with each; paging uses the offset given at construction and
 * the inherited count.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.PostListResponseDto;

public class GetEventPostListRequest extends BaseRequest<PostListResponseDto> {
	private int eventId;

	public GetEventPostListRequest(int eventId, int shift) {
		super(PostListResponseDto.class);
		this.eventId = eventId;
		this.shift = shift;
	}

	@Override
	public PostListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getEventPosts(eventId, "author,voted,count_comments,event,image_description", count, shift);
	}

	/**
	 * Both accessors act on the inherited count, which loadDataFromNetwork passes as the page
	 * size.
	 */
	@Override
	public int getCount() {
		return count;
	}

	@Override
	public void setCount(int count) {
		this.count = count;
	}


}
