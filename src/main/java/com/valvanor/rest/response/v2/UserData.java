/*
 * Gson-mapped user profile returned by the server. Gson fills the private fields by reflection,
 * and callers read them only through the getters, since the class has no setters, so a parsed
 * instance stays as the server sent it. Most values, including ids and flags such as isDeleted,
 * are kept as Strings; only the notification and official flags are booleans and only createdAt
 * and deletedAt are Dates.
 */
package com.valvanor.rest.response.v2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class UserData {

    public String getBirthday() {
        return birthday;
    }

    /**
     * Primitive boolean, so this returns false when the JSON omits the key, because the field
     * keeps its default; the same holds for the other boolean getters.
     */
    public boolean getEmailNotification() {
        return emailNotification;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getRegisterMethod() {
        return registerMethod;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getSubscribed() {
        return subscribed;
    }

    public String getAppName() {
        return appName;
    }

    public boolean getSmsNotification() {
        return smsNotification;
    }

    public String getCity() {
        return city;
    }

    public String getId() {
        return id;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getCallingCode() {
        return callingCode;
    }

    public String getToken() {
        return token;
    }

    public boolean getOfficial() {
        return official;
    }

    /**
     * createdAt and deletedAt are parsed as Date by Gson, so their text must match the Gson date
     * format, while updatedAt stays a raw String.
     */
    public Date getCreatedAt() {
        return createdAt;
    }

    public String getGender() {
        return gender;
    }

    public String getOs() {
        return os;
    }

    public String getZip() {
        return zip;
    }

    public Date getDeletedAt() {
        return deletedAt;
    }

    public String getPic() {
        return pic;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getCountry() {
        return country;
    }

    public String getLastLogin() {
        return lastLogin;
    }

    /**
     * A String, not a boolean, so callers must compare its text rather than test it directly.
     */
    public String getIsDeleted() {
        return isDeleted;
    }

    public boolean getPushNotification() {
        return pushNotification;
    }

    public String getCallingCountryCode() {
        return callingCountryCode;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getCounty() {
        return county;
    }

    /**
     * Returns the internal array itself, so a caller changing an element changes this object; null
     * when the JSON has no roles key.
     */
    public Role[] getRoles() {
        return roles;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDevice() {
        return device;
    }

    /**
     * Declared after the getters; field order does not affect Gson mapping.
     */
    private String id;

    private String token;

    private Role[] roles;

    @SerializedName("is_deleted")
    private String isDeleted;

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    private String email;

    private String city;

    @SerializedName("register_method")
    private String registerMethod;

    private String pic;

    private String state;

    @SerializedName("updated_at")
    private String updatedAt;

    private String address;

    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("email_notification")
    private boolean emailNotification;

    @SerializedName("calling_code")
    private String callingCode;

    @SerializedName("push_notification")
    private boolean pushNotification;

    private String os;

    @SerializedName("sms_notification")
    private boolean smsNotification;

    private String county;

    @SerializedName("last_login")
    private String lastLogin;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("deleted_at")
    private Date deletedAt;

    private boolean official;

    private String gender;

    @SerializedName("app_version")
    private String appVersion;

    private String phone;

    private String subscribed;

    private String country;

    private String birthday;

    private String zip;

    @SerializedName("calling_country_code")
    private String callingCountryCode;

    /**
     * Mirrors the device field sent in the Device request body, kept as a plain String.
     */
    private String device;

}
