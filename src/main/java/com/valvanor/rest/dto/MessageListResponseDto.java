/*
 * Response whose data payload is a MessageListDto.
 */
package com.valvanor.rest.dto;

public class MessageListResponseDto extends BaseResponseDto<MessageListDto> {
}
