/*
 * Binds one live chat message into a row: the formatted text goes into an emoji-capable text view,
 * and the sender's avatar is loaded at a fixed square size.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import android.view.View
import android.widget.ImageView
import br.com.instachat.emojilibrary.model.layout.EmojiTextView
import com.github.norvorio.presentationlayer.fragments.core.BaseVH
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.valvanor.R
import com.valvanor.wendylive.player.business.chat.ChatMsgModel
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.tools.bindView

class ChatVH(view: View, private val imageLoader: ImageLoader, private val formatter: ChatFormatter)
    : BaseVH<MsgModel>(view) {

    val avatarView: ImageView by bindView(this, R.id.chat_user_avatar)
    val textView: EmojiTextView by bindView(this, R.id.chat_text)

    override fun bind(chatMsgModel: MsgModel, i: Int, set: Set<String>) {
        // Only ChatMsgModel is handled; for any other MsgModel this call sets neither view.
        if (chatMsgModel is ChatMsgModel){
            textView.text = formatter.getMsgText(chatMsgModel)
            // getDimension returns pixels as a float and toInt truncates, so 40.5 px becomes a 40
            // by 40 request.
            val avaSize = avatarView.resources.getDimension(R.dimen.chat_user_avatar_size).toInt()
            imageLoader.load(chatMsgModel.avatarUrl?:"empty")
                    .size(avaSize,avaSize)
                    .holder(R.drawable.ic_avatar_stub_round)
                    .into(avatarView)

        }
    }

}
