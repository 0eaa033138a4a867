/*
 * Carries a single enabled flag read from JSON, which is false when the key is absent.
 */
package com.valvanor.rest.dto;

@SuppressWarnings("unused")
public class SpecialOfferMenuItemDto {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }
}
