/*
 * Gson-mapped role with id, slug, name, a permission map from name to Boolean, timestamps and a
 * Pivot, readable only through getters.
 */
package com.valvanor.rest.response.v2;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;

public class Role {

    String id;

    String slug;

    String name;

    /**
     * The getter hands out this map itself, so edits by a caller change the role.
     */
    HashMap<String,Boolean> permissions;

    @SerializedName("created_at")
    Date createdAt;

    @SerializedName("updated_at")
    Date updatedAt;

    Pivot pivot;

    public Role() {
    }

    /**
     * The id is kept as a String, whatever form the JSON sends.
     */
    public String getId() {

        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getName() {
        return name;
    }

    public HashMap<String, Boolean> getPermissions() {
        return permissions;
    }

    public Date getCreated() {
        return createdAt;
    }

    public Date getUpdated() {
        return updatedAt;
    }

    public Pivot getPivot() {
        return pivot;
    }
}
