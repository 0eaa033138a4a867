/*
 * Response whose data payload is a PhotoListDto.
 */
package com.valvanor.rest.dto;

public class PhotoListResponseDto extends BaseResponseDto<PhotoListDto> {
}
