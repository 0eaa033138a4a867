/*
 * Request body holding a single shoe id, serialized by Gson under shoe_id.
 */
package com.valvanor.rest.response.v2;

import com.google.gson.annotations.SerializedName;

public class ShoeData {

    @SerializedName("shoe_id")
    int shoeId;


    public ShoeData(int shoeId) {
        this.shoeId = shoeId;
    }
}
