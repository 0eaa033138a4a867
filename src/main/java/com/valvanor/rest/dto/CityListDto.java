/*
 * Carries a state name, a count and the city list. The count is a separate field, not
 * cities.size(), so the two can differ.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityListDto implements Serializable {
    private int count;
    private String state;
    private List<CityDto> cities = new ArrayList<>();

    public String getState() {
        return state;
    }

    public int getCount() {
        return count;
    }

    public List<CityDto> getCities() {
        return cities;
    }
}
