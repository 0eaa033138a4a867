/*
 * Gson-mapped request body describing the calling device, app name and version, and operating
 * system.
 */
package com.valvanor.rest.request.v2;

import com.google.gson.annotations.SerializedName;

public class Device {

    public String device;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("app_version")
    public String appVersion;

    public String os;

    @SerializedName("os_version")
    public String osVersion;

}
