/*
 * Deletes the comment with the stored id through deleteComment and returns a bare BaseResponseDto.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BaseResponseDto;

public class CommentDeleteRequest extends BaseRequest<BaseResponseDto> {

    int id;

    public CommentDeleteRequest(int id) {
        super(BaseResponseDto.class);
        this.id = id;
    }


    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().deleteComment(id);
    }
}
