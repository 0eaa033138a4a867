package com.valvanor.rest.dto;

public class PostResponseDto extends BaseResponseDto<PostDto> {
}
