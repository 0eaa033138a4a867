/*
 * Wraps a comment and optional sender info for display, substituting fallback strings when fields
 * are null.
 */
package com.valvanor.wendylive.player.data.socket.models

class CommentSocketMessage(
    private val comment: CommentAttr,
    private val info: CustomUserInfoAttr?,
    val isMe: Boolean
) {
    val text: String
        get() = this.comment.text ?: ""

    val userName: String
        get() {
            // Either a null info or a null name yields "Unknown".
            return if (this.info?.name == null) "Unknown" else this.info.name ?: ""

        }

    val avatar: String
        get() {
            return this.info?.avatarUrl ?: "url"
        }


}
