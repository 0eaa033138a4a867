/*
 * Holds the emoji id of a vote; it may be null.
 */
package com.valvanor.wendylive.player.data.socket.models

class VoteAttr {
    var emojiId: String? = null
}
