/*
 * Value-equal chat message holding author name, text, optional avatar URL and an own-message flag.
 */
package com.valvanor.wendylive.player.business.chat

data class ChatMsgModel(val userName: String,
                        val text: String,
                        val avatarUrl:String?,
                        val isMe:Boolean
) : MsgModel
