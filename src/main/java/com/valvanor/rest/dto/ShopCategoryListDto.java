/*
 * Wraps the shop category list. The list starts empty, so getShopCategories returns an empty list
 * rather than null.
 */
package com.valvanor.rest.dto;

import java.util.ArrayList;
import java.util.List;

public class ShopCategoryListDto {

    private List<ShopCategoryDto> shopCategories = new ArrayList<>();

    public List<ShopCategoryDto> getShopCategories() {
        return shopCategories;
    }
}
