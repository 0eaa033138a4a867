/*
 * Request item for one flag, built by the constructor and then chained setters that each return
 * the same instance.
 */
package com.valvanor.rest.request.v2;

import com.google.gson.annotations.SerializedName;

public class Flag {

    public int id;

    @SerializedName("flag_id")
    public int flagId;

    @SerializedName("flag_description")
    public String description;



    public Flag(int id) {
        this.id = id;
    }

    /**
     * Returns this so calls can chain, e.g. new Flag(3).setFlagId(7).setDescription(text).
     */
    public Flag setFlagId(int flagId) {
        this.flagId = flagId;
        return this;
    }

    public Flag setDescription(String description) {
        this.description = description;
        return this;
    }

}
