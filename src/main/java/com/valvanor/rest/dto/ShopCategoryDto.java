package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * A shop category. Special offers extend it, and their IImageHolder relies on getImage here.
 */
public class ShopCategoryDto implements Serializable {
    private int id;
    private String title;
    private String image;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
