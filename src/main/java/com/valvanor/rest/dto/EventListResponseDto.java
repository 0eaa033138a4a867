/*
 * Response whose data payload is an EventListDto.
 */
package com.valvanor.rest.dto;

public class EventListResponseDto extends BaseResponseDto<EventListDto> {
}
