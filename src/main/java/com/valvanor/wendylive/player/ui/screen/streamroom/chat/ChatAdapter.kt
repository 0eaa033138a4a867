/*
 * Recycler adapter for live chat rows. Each row inflates chat_stream_item and is wrapped in a
 * ChatVH that gets the shared image loader and formatter. A diff callback decides which rows of a
 * new list match rows of the old one.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import android.view.View
import com.github.norvorio.presentationlayer.fragments.core.BaseDiffCallback
import com.github.norvorio.presentationlayer.fragments.core.IDiffCallback
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.valvanor.R
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.di.PerWidget
import javax.inject.Inject

@PerWidget
class ChatAdapter @Inject constructor(
                                      private val imageLoader: ImageLoader,
                                      private val chatFormatter: ChatFormatter)
    : MySimpleBaseAdapter<MsgModel, ChatVH>() {

    override fun getHolder(view: View): ChatVH {
        return ChatVH(view, imageLoader, chatFormatter)
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_stream_item
    }

    override fun createDiffCallback(): IDiffCallback<MsgModel>? {
        return object : BaseDiffCallback<MsgModel>() {
            /**
             * Two messages count as the same row when their hashCode values are equal, so whatever
             * MsgModel.hashCode covers decides row identity. Content comparison is inherited from
             * BaseDiffCallback.
             */
            override fun areItemsTheSame(chatMsgModel: MsgModel, type1: MsgModel): Boolean {
                return chatMsgModel.hashCode() == type1.hashCode()
            }
        }
    }

}
