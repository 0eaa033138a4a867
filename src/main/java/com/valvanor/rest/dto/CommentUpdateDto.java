/*
 * Holds a comment id and its text in public fields. toString gives only the text, so string
 * conversion leaves out the id.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class CommentUpdateDto implements Serializable {
    public int id;

    public String comment;

    public int getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public String toString() {
        return getComment();
    }
}
