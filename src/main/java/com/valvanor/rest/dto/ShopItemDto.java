package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * One item a shop offers, listed on the shop's details screen.
 */
public class ShopItemDto implements Serializable {
    private int id;
    private String title;
    private String description;
    private String price;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }
}
