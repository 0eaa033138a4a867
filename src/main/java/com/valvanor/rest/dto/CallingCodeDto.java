package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * A country's phone calling code, e.g. country code "US" with calling code "1". Two entries are
 * equal when their country codes are, so a list can be searched by country code alone.
 */
public class CallingCodeDto implements Serializable {
    private String countryCode;
    private String callingCode;

    public CallingCodeDto(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallingCodeDto)) return false;
        String other = ((CallingCodeDto) o).countryCode;
        return countryCode == null ? other == null : countryCode.equals(other);
    }

    @Override
    public int hashCode() {
        return countryCode == null ? 0 : countryCode.hashCode();
    }

    /**
     * The spinner label, e.g. "US +1".
     */
    @Override
    public String toString() {
        return countryCode + " +" + callingCode;
    }
}
