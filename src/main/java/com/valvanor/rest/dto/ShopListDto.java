/*
 * Wraps the shops list of a list response; it stays empty until Gson fills it.
 */
package com.valvanor.rest.dto;

import java.util.ArrayList;
import java.util.List;

public class ShopListDto {
    private List<ShopDto> shops = new ArrayList<>();

    public List<ShopDto> getShops() {
        return shops;
    }
}
