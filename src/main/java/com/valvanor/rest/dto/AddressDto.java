/*
 * A Serializable holder of six address strings with getters and setters. Because it is
 * Serializable, it can go into an Intent or a Bundle, and Gson can fill it from and write it to
 * JSON.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * A postal address: the profile's and an order's.
 */
public class AddressDto implements Serializable {
    private String address;
    private String county;
    private String city;
    private String state;
    private String zip;
    private String country;

    /**
     * The no-argument constructor lets Gson create an empty instance before it sets the fields.
     */
    public AddressDto() {
    }

    /**
     * All six parameters are Strings, so arguments passed in the wrong order still compile.
     * Callers must follow the order address, county, city, state, zip, country.
     */
    public AddressDto(String address, String county, String city, String state, String zip, String country) {
        this.address = address;
        this.county = county;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.country = country;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
