/*
 * Holds a comment's text as deserialized; the text may be null.
 */
package com.valvanor.wendylive.player.data.socket.models

class CommentAttr {
    var text: String? = null
}
