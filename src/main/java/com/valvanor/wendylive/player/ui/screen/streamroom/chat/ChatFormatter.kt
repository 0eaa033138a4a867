/*
 * Turns one chat message into the styled text shown in a row.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import com.valvanor.wendylive.player.business.chat.ChatMsgModel

interface ChatFormatter{

    fun getMsgText(chatMsgModel: ChatMsgModel): CharSequence
}
