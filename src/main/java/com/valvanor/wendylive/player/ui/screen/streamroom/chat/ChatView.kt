/*
 * Contract that ChatPresenter drives: one method for each stream it subscribes to, plus the
 * progress state it reads when a message is sent.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import com.github.norvorio.presentationlayer.fragments.core.BaseView
import com.github.norvorio.presentationlayer.fragments.core.IProgressState
import com.valvanor.rest.dto.CommentFlagDto
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.business.chat.ReactionsModel

interface ChatView : BaseView{

    fun bindMsg(models: List<MsgModel>)

    fun getSendMessageProgress(): IProgressState

    fun showBindReaction(value: List<ReactionsModel>)

    fun showEditCommentDialog(value: String)

    /**
     * Receives the comment flag list emitted by CommentActionManager.observeFlags.
     */
    fun showFrags(value: List<CommentFlagDto>)
}
