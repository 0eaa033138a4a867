/*
 * Holds the special offers entry of the menu items.
 */
package com.valvanor.rest.dto;

public class MenuItemsDto {
    private SpecialOfferMenuItemDto specialOffers;

    public SpecialOfferMenuItemDto getSpecialOffers() {
        return specialOffers;
    }
}
