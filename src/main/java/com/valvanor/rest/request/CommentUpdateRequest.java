/*
 * Updates a comment; the id comes from the same CommentUpdateDto that is sent as the body, so that
 * object must hold the target id and must not be null.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.CommentUpdateDto;

public class CommentUpdateRequest extends BaseRequest<BaseResponseDto> {

    private CommentUpdateDto commentUpdateDto;

    public CommentUpdateRequest(CommentUpdateDto commentUpdateDto) {
        super(BaseResponseDto.class);
        this.commentUpdateDto = commentUpdateDto;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().updateComment(commentUpdateDto.getId(), commentUpdateDto);
    }
}
