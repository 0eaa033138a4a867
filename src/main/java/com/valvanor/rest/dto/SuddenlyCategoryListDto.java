/*
 * Holds SuddenlyCategoryDto items; the list starts empty, so a response without the categories key
 * gives an empty list, not null.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SuddenlyCategoryListDto implements Serializable {
    private List<SuddenlyCategoryDto> categories = new ArrayList<>();

    public List<SuddenlyCategoryDto> getCategories() {
        return categories;
    }
}
