package com.valvanor.rest.dto;

/**
 * Pins the payload type to InterestsListDto for deserialization.
 */
public class InterestsResponseDto extends BaseResponseDto<InterestsListDto> {
}
