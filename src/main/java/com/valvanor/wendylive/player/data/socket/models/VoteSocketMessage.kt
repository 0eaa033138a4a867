/*
 * Carries a reaction id as a non-null string.
 */
package com.valvanor.wendylive.player.data.socket.models

data class VoteSocketMessage(
    var idReaction: String
)
