/*
 * Holds a photo id, an image name and a voted flag. Only voted has a setter, so it is the one
 * field callers can change.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class PhotoDto implements Serializable {

    private int id;
    private String image;
    private boolean voted;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }
}
