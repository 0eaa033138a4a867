/*
 * Response whose data payload is a single EventDto.
 */
package com.valvanor.rest.dto;

public class EventResponseDto extends BaseResponseDto<EventDto> {
}
