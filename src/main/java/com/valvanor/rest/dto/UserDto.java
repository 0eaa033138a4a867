/*
 * Holds a user's profile in one mutable object, built empty for field-by-field filling or copied
 * from a v2 UserData. The six address parts move as a group: getAddressDto packs them into a new
 * AddressDto, and setAddress unpacks one back. The three notification flags are Boolean, so they
 * can also be null, unlike official.
 */
package com.valvanor.rest.dto;

import com.valvanor.rest.response.v2.UserData;

import java.io.Serializable;

/**
 * The signed-in user's profile as the REST API sends it (snake_case JSON) and as SessionContext
 * stores it.
 */
public class UserDto implements Serializable {
    private int id;
    private String firstName;
    private String lastName;
    private String email;
    /**
     * Only setPassword fills this; the UserData constructor leaves it null.
     */
    private String password;
    private String pic;
    private String phone;
    private String callingCode;
    private String callingCountryCode;
    private String address;
    private String county;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String gender;
    private String birthday;
    /**
     * Boxed so that null can stand apart from false; the matching is* getters return the box, and
     * unboxing a null one throws NullPointerException.
     */
    private Boolean smsNotification;
    private Boolean pushNotification;
    private Boolean emailNotification;
    private boolean official;

    public UserDto() {
    }

    public UserDto(UserData data) {
        // UserData holds the id as text: "42" becomes 42, null becomes 0, and text that is not an
        // integer makes parseInt throw NumberFormatException.
        id = data.getId() == null ? 0 : Integer.parseInt(data.getId());
        firstName = data.getFirstName();
        lastName = data.getLastName();
        email = data.getEmail();
        pic = data.getPic();
        phone = data.getPhone();
        callingCode = data.getCallingCode();
        callingCountryCode = data.getCallingCountryCode();
        address = data.getAddress();
        county = data.getCounty();
        city = data.getCity();
        state = data.getState();
        zip = data.getZip();
        country = data.getCountry();
        gender = data.getGender();
        birthday = data.getBirthday();
        smsNotification = data.getSmsNotification();
        pushNotification = data.getPushNotification();
        emailNotification = data.getEmailNotification();
        official = data.getOfficial();
    }

    public int getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPic() {
        return pic;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * The phone as the edit field shows it: empty when there is none.
     */
    public String getPhoneFormatted() {
        // A stored "5551234" comes back unchanged; null comes back as "" instead.
        return phone == null ? "" : phone;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public String getCallingCountryCode() {
        return callingCountryCode;
    }

    public void setCallingCountryCode(String callingCountryCode) {
        this.callingCountryCode = callingCountryCode;
    }

    public String getAddress() {
        return address;
    }

    public AddressDto getAddressDto() {
        // Builds a fresh AddressDto on each call; changing it leaves this user as it is until it
        // is handed to setAddress.
        return new AddressDto(address, county, city, state, zip, country);
    }

    public void setAddress(AddressDto addressDto) {
        // All six fields are replaced together, nulls included, so an AddressDto without a zip
        // clears the stored zip; a null addressDto throws NullPointerException here.
        address = addressDto.getAddress();
        county = addressDto.getCounty();
        city = addressDto.getCity();
        state = addressDto.getState();
        zip = addressDto.getZip();
        country = addressDto.getCountry();
    }

    public String getCounty() {
        return county;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getCountry() {
        return country;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * "yyyy-MM-dd".
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public Boolean isSmsNotification() {
        return smsNotification;
    }

    public Boolean isPushNotification() {
        return pushNotification;
    }

    public Boolean isEmailNotification() {
        return emailNotification;
    }

    /**
     * Primitive, so it is false when never set.
     */
    public boolean isOfficial() {
        return official;
    }
}
