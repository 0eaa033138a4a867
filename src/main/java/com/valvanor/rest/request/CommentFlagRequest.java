/*
 * Flags a comment by passing the caller's CommentFlagParamDto straight to flagComment, so the flag
 * details are whatever the caller put in it.
 */
package com.valvanor.rest.request;

import com.valvanor.rest.dto.BaseResponseDto;
import com.valvanor.rest.dto.CommentFlagParamDto;

public class CommentFlagRequest extends BaseRequest<BaseResponseDto> {

    private CommentFlagParamDto flagParam;

    public CommentFlagRequest(CommentFlagParamDto flagParam) {
        super(BaseResponseDto.class);
        this.flagParam = flagParam;
    }

    @Override
    public BaseResponseDto loadDataFromNetwork() throws Exception {
        return getService().flagComment(flagParam);
    }
}
