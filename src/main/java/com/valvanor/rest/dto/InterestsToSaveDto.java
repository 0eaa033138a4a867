/*
 * Carries the interest ids to save. The list starts empty, and the getter returns the field
 * itself, so ids added through it change this object.
 */
package com.valvanor.rest.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InterestsToSaveDto implements Serializable {

    /**
     * Gson writes and reads this field under the JSON key user_interests.
     */
    @SerializedName("user_interests")
    private ArrayList<Integer> userInterests = new ArrayList<>();

    public ArrayList<Integer> getUserInterests() {
        return userInterests;
    }

}
