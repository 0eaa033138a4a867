/*
 * Holds one chat comment for display. Text, votes and voted are mutable, so comment actions update
 * the instance in place.
 */
package com.valvanor.wendylive.player.business.chat

import java.util.Date

data class CommentMsgModel(
        val id: Int,
        val userName: String,
        var text: String,
        val avatarUrl: String?,
        val isMe: Boolean,
        val isOfficial: Boolean,
        var votes: Int,
        var voted: Boolean,
        val createdAt: Date
) : MsgModel
