/*
 * Fetches a page of posts from one of three feeds (all, mine or hot), chosen by PostRequestType. A
 * flag trims the requested data to vote state and comment counts; otherwise full post fields plus
 * author, event and image description are asked for.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.PostListResponseDto;

public class GetPostListRequest extends BaseRequest<PostListResponseDto> {
	private PostRequestType postRequestType = PostRequestType.ALL;
	private boolean votesAndCommentsCountOnly;
	/**
	 * Own offset field, set by both constructors and read by every service call below; the first
	 * constructor leaves the flag false.
	 */
	private int shift;

	public GetPostListRequest(int shift, PostRequestType postRequestType) {
		super(PostListResponseDto.class);
		this.shift = shift;
		this.postRequestType = postRequestType;
	}

	public GetPostListRequest(int shift, PostRequestType postRequestType, boolean votesAndCommentsCountOnly) {
		super(PostListResponseDto.class);
		this.shift = shift;
		this.postRequestType = postRequestType;
		this.votesAndCommentsCountOnly = votesAndCommentsCountOnly;
	}

	@Override
	public PostListResponseDto loadDataFromNetwork() throws Exception {
		// With the flag set, fields is "votes,voted" and with is "voted,count_comments"; otherwise
		// the full field and relation lists are sent.
		String fields
				= (votesAndCommentsCountOnly) ?
				"votes,voted" :
				"title,views,votes,image,content,status,created_at,published_at,voted,slug";
		String with
				= (votesAndCommentsCountOnly) ?
				"voted,count_comments" :
				"author,voted,count_comments,event,image_description";

		PostListResponseDto posts;

		// A null postRequestType makes this switch throw NullPointerException; the default branch
		// mirrors ALL. These post calls take shift before count, unlike most list calls here.
		switch (postRequestType) {
			case ALL:
				posts = getService().getAllPosts(fields, with, shift, count);
				break;
			case MY:
				posts = getService().getMyPosts(fields, with, shift, count);
				break;
			case HOT:
				posts = getService().getHotPosts(fields, with, shift, count);
				break;
			default:
				posts = getService().getAllPosts(fields, with, shift, count);
				break;
		}

		return posts;
	}

	public enum PostRequestType {
		ALL, HOT, MY
	}
}
