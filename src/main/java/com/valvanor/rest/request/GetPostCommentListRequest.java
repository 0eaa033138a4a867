/*
 * Fetches one post together with a page of its comments: the service receives the post fields to
 * return, the relation to include ("comments"), then count and the offset set at construction.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.PostResponseDto;

public class GetPostCommentListRequest extends BaseRequest<PostResponseDto> {
	private int postId;

	public GetPostCommentListRequest(int postId, int shift) {
		super(PostResponseDto.class);
		this.postId = postId;
		this.shift = shift;
	}

	@Override
	public PostResponseDto loadDataFromNetwork() throws Exception {
		return getService().getPostComments(postId, "title,views,votes,image,content,status,created_at,published_at,voted,slug", "comments", count, shift);
	}
}
