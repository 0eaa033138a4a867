/*
 * Maps the singular JSON key video onto the videos list, which starts empty so a missing key gives
 * no null.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoListDto {
    @SerializedName("video")
    private List<VideoDto> videos = new ArrayList<>();

    public List<VideoDto> getVideos() {
        return videos;
    }
}
