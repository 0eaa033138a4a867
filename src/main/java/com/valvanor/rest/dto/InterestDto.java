package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One interest the user can pick; the title is the checkbox label.
 */
public class InterestDto implements Serializable {
    private int id;
    private String title;
    /**
     * Whether the interest is preselected before the user has saved any.
     */
    @SerializedName("default")
    private boolean isDefault;

    public int getId() {
        return id;
    }

    public boolean getDefault() {
        return isDefault;
    }

    @Override
    public String toString() {
        return title;
    }
}
