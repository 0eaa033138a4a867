/*
 * Describes a flag raised against a shoe, parsed from JSON, with its author, type, description and
 * timestamps. Most setters return the object, so calls chain, as in new
 * ShoeFlag().setShoeId(3).setFlagTypeId(2); setId and setAuthor return nothing and end a chain.
 * The timestamps are mixed: deletedAt and updatedAt are Date fields that Gson parses, while
 * createdAt and notifiedAt keep the raw strings from the JSON.
 */
package com.valvanor.rest.dto.shoe;

import com.google.gson.annotations.SerializedName;
import com.valvanor.rest.dto.UserDto;

import java.io.Serializable;
import java.util.Date;

public class ShoeFlag implements Serializable {

    private int id;
    private UserDto author;
    @SerializedName("flag_description")
    private String flagDescription;
    @SerializedName("shoe_id")
    private int shoeId;
    /**
     * Gson parses this into a Date, so the sent text must match the date format the Gson instance
     * uses; a JSON null leaves it null.
     */
    @SerializedName("deleted_at")
    private Date deletedAt;
    /**
     * Kept as a String, so no date parsing happens here and a format mismatch cannot fail, but any
     * time comparison must parse it first.
     */
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Named with an underscore, so without an annotation it lines up with the key user_id, and its
     * accessors keep the same spelling.
     */
    private int user_id;
    @SerializedName("flag_type")
    private FlagType flagType;
    /**
     * Read from its own key apart from flagType; nothing here keeps the two in step, and setting
     * one leaves the other unchanged.
     */
    @SerializedName("flag_type_id")
    private int flagTypeId;
    @SerializedName("notified_at")
    private String notifiedAt;
    @SerializedName("updated_at")
    private Date updatedAt;


    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public UserDto getAuthor() {return author;}

    public void setAuthor(UserDto author) { this.author = author; }

    public Date getUpdatedAt() { return updatedAt; }

    public ShoeFlag setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    public String getFlagDescription() { return flagDescription; }

    public ShoeFlag setFlagDescription(String flagDescription) {
        this.flagDescription = flagDescription;
        return this;
    }

    public int getShoeId() { return shoeId; }

    public ShoeFlag setShoeId(int shoeId) {
        this.shoeId = shoeId;
        return this;
    }

    public Date getDeletedAt() { return deletedAt; }

    public ShoeFlag setDeletedAt(Date deletedAt) {
        this.deletedAt = deletedAt;
        return this;

    }

    public String getCreatedAt() { return createdAt; }

    public ShoeFlag setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public int getUser_id() { return user_id; }

    public ShoeFlag setUser_id(int user_id) {
        this.user_id = user_id;
        return this;
    }

    public FlagType getFlagType() { return flagType; }

    public ShoeFlag setFlagType(FlagType flagType) {
        this.flagType = flagType;
        return this;
    }

    public String getNotifiedAt() { return notifiedAt; }

    public ShoeFlag setNotifiedAt(String notifiedAt) {
        this.notifiedAt = notifiedAt;
        return this;
    }

    public int getFlagTypeId() { return flagTypeId; }

    public ShoeFlag setFlagTypeId(int flagTypeId) {
        this.flagTypeId = flagTypeId;
        return this;
    }


}
