/*
 * Loads a page of blogs sorted by the given filter, passing the inherited count and the
 * constructor's shift to getBlogs.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BlogListResponseDto;

public class GetBlogListRequest extends BaseRequest<BlogListResponseDto> {

	private BlogFilterRequestType blogFilterRequestType;


	public GetBlogListRequest(BlogFilterRequestType blogFilterRequestType, int shift) {
		super(BlogListResponseDto.class);
		this.blogFilterRequestType = blogFilterRequestType;
		this.shift = shift;
	}


	@Override
	public BlogListResponseDto loadDataFromNetwork() throws Exception {
		return getService().getBlogs(blogFilterRequestType, count, shift);
	}
}
