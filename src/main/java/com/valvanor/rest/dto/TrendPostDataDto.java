/*
 * Reads a single TrendPostDto from the JSON key trendpost; the field is null when that key is
 * absent.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

public class TrendPostDataDto {
    @SerializedName("trendpost")
    private TrendPostDto trendPost;

    public TrendPostDto getTrendPost() {
        return trendPost;
    }

}
