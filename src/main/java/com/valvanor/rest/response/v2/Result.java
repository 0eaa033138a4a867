/*
 * Generic response envelope: data holds the payload of type T and the JSON errors key maps to
 * error; either may be null.
 */
package com.valvanor.rest.response.v2;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class Result <T> {

    @Nullable
    T data;

    @SerializedName("errors")
    @Nullable
    ServerError error;

    public T data() {
        return data;
    }

    public @Nullable ServerError error() {
        return error;
    }
}
