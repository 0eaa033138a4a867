/*
 * Gson-mapped record linking a user id to a role id, with creation and update times; it has no
 * accessors.
 */
package com.valvanor.rest.response.v2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Pivot {

    @SerializedName("user_id")
    Long userId;

    @SerializedName("role_id")
    Long roleId;

    @SerializedName("created_at")
    Date createdAt;

    @SerializedName("updated_at")
    Date updatedAt;

}
