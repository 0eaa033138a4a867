/*
 * Fetches the comment flag list through getCommentFlags, which takes no parameters.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.CommentFlagListResponseDto;

public class GetCommentFlagListRequest extends BaseRequest<CommentFlagListResponseDto> {
    public GetCommentFlagListRequest() {
        super(CommentFlagListResponseDto.class);
    }

    @Override
    public CommentFlagListResponseDto loadDataFromNetwork() throws Exception {
        return getService().getCommentFlags();
    }
}
