/*
 * Request body for a shoe, built with the empty constructor and fluent setters that each return
 * this, e.g. new Shoe().setTitle(t).setBrandId(2).
 */
package com.valvanor.rest.request.v2;

import com.google.gson.annotations.SerializedName;

public class Shoe {

    public String image;

    public String title;

    public String description;

    /**
     * Primitive int, so an unset value is sent as 0 rather than left out of the JSON.
     */
    @SerializedName("brand_id")
    public int brandId;

    @SerializedName("type_id")
    public int typeId;




    public Shoe() {
    }

    public Shoe setImage(String image) {
        this.image = image;
        return this;
    }


    public Shoe setTitle(String title) {
        this.title = title;
        return this;
    }

    public Shoe setDescription(String description) {
        this.description = description;
        return this;
    }

    public Shoe setBrandId(int brandId) {
        this.brandId = brandId;
        return this;
    }

    public Shoe setTypeId(int typeId) {
        this.typeId = typeId;
        return this;
    }

}
