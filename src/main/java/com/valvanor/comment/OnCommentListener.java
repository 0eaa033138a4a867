/*
 * Callback the comment action handler uses to report comments added, changed, removed or failed.
 */
package com.valvanor.comment;

import com.valvanor.rest.dto.CommentDto;

public interface OnCommentListener {
    void onCommentAdded(CommentDto comment);

    void onCommentUpdated(CommentDto comment);

    void onCommentDeleted(CommentDto comment);

    void onCommentFailure();
}
