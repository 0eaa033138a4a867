/*
 * Pairs a comment id with a flag id. The only constructor takes both values, so every instance
 * starts with explicit ids, and setters can change either one afterwards.
 */
package com.valvanor.rest.dto;

import java.io.Serializable;

public class CommentFlagParamDto implements Serializable {
    private int commentId;
    private int flagId;

    public CommentFlagParamDto(int commentId, int flagId) {
        this.commentId = commentId;
        this.flagId = flagId;
    }

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public int getFlagId() {
        return flagId;
    }

    public void setFlagId(int flagId) {
        this.flagId = flagId;
    }
}
