package com.valvanor.rest.dto;

public class PostListResponseDto extends BaseResponseDto<PostListDto> {

}
