package com.valvanor.rest.dto;

/**
 * The post the app opens with once after start; stored by Preferences as a PostDto.
 */
public class TrendPostDto extends PostDto {
}
