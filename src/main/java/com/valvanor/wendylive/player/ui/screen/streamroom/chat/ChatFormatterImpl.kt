package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import android.content.res.Resources
import android.text.TextUtils
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.valvanor.R
import com.valvanor.wendylive.player.business.chat.ChatMsgModel
import javax.inject.Inject

class ChatFormatterImpl @Inject constructor(private val resources: Resources): ChatFormatter {

    override fun getMsgText(chatMsgModel: ChatMsgModel): CharSequence {
        val tagRes = if ( chatMsgModel.isMe) R.string.chat_msg_template_me else R.string.chat_msg_template
        // Name and text are HTML-escaped before filling the template because fromHtml parses the
        // result. For example, "a<b" becomes "a&lt;b".
        val tmp = resources.getString(tagRes,encode(chatMsgModel.userName),encode(chatMsgModel.text))
        return UIUtils.fromHtml(tmp)

    }

    /**
     * A null value becomes the text "null".
     */
    private fun encode(value: Any?): String = TextUtils.htmlEncode(value.toString())

}
