/*
 * Gson-mapped request body carrying a decline reason and optional flag type.
 */
package com.valvanor.rest.request.v2;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Decline {

    /**
     * Boxed Integer so it can be left null.
     */
    @SerializedName("flag_type_id")
    public @Nullable Integer flagId;

    @SerializedName("decline_description")
    public String description;

}
