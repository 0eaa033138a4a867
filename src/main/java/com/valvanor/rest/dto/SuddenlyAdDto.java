package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * The Suddenly Wendy promo.
 */
public class SuddenlyAdDto implements Serializable {
    private String video;

    /**
     * A URL, or a file name under the video uploads.
     */
    public String getVideo() {
        return video;
    }
}
