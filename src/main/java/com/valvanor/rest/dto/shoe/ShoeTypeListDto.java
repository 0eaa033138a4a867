/*
 * Holds the shoe types and brands as TitleDto lists; either is null when its key is absent, since
 * neither has an initial value.
 */
package com.valvanor.rest.dto.shoe;

import java.util.List;

public class ShoeTypeListDto {

    private List<TitleDto> types;
    private List<TitleDto> brands;

    public List<TitleDto> getTypes() {
        return types;
    }

    public List<TitleDto> getBrands() {
        return brands;
    }
}
