package com.valvanor.rest.dto;

import java.io.Serializable;

/**
 * One reason for flagging a comment, from GET /api/comment/get_flags. The title is what lists
 * show (toString).
 */
public class CommentFlagDto implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        return title;
    }
}
