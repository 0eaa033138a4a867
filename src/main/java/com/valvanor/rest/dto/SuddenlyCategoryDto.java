package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * A Suddenly Wendy category; its videos are listed by its id.
 */
public class SuddenlyCategoryDto implements Serializable {
    private int id;
    private String title;
    private String description;
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * A file name under the picture uploads.
     */
    public String getImage() {
        return image;
    }
}
