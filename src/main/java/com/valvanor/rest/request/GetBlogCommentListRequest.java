/*
 * Loads one page of a blog's comments; the offset goes into the inherited shift field, and the
 * inherited count gives the page size.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BlogResponseDto;

public class GetBlogCommentListRequest extends BaseRequest<BlogResponseDto> {

    private int blogId;

    public GetBlogCommentListRequest(int blogId, int offset) {
        super(BlogResponseDto.class);
        this.blogId = blogId;
        this.shift = offset;
    }

    @Override
    public BlogResponseDto loadDataFromNetwork() throws Exception {
        return getService().getBlogComments(blogId, count, shift);
    }
}
