/*
 * Connects the chat view to the chat and comment-action business layers. Once a view attaches, the
 * presenter subscribes to four streams: reactions, messages, comment flags and edit-dialog text.
 * Each private subscriber forwards its value to one ChatView method. User actions from the view go
 * the other way, as plain calls to ChatInteractor or CommentActionManager.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber
import com.github.norvorio.presentationlayer.subscriber.StreamSubscriber
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber
import com.valvanor.rest.dto.CommentFlagDto
import com.valvanor.wendylive.player.business.chat.ChatInteractor
import com.valvanor.wendylive.player.business.chat.ChatMsgWrapper
import com.valvanor.wendylive.player.business.chat.CommentActionManager
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.business.chat.ReactionsModel
import javax.inject.Inject

class ChatPresenter @Inject constructor(
        private val interactor: ChatInteractor,
        private val commentManager: CommentActionManager
) : BasePresenter<ChatView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        subscribeUI(interactor.loadReactions(), ReactionSubscriber())
        subscribeUI(interactor.observeMessages(),MsgSubscriber())
        subscribeUI(commentManager.observeFlags(),FlagsSubscriber())
        subscribeUI(commentManager.observeEditDialog(),EditDialogSubscriber())
    }

    fun sendMessage(text: String) {
        // The progress state is read from the view at call time, so a view must be attached
        // whenever sendMessage is called.
        subscribeUI(interactor.sendMessage(text), LoadSubscriber(view().getSendMessageProgress()))
    }

    fun chooseFlag(flagId:Int) {
        commentManager.chooseFlag(flagId)
    }

    fun showSignInDialog() {
        interactor.showSignInDialog()
    }

    /**
     * Each emitted message list is handed to bindMsg unchanged.
     */
    private class MsgSubscriber : StreamSubscriber<ChatView,ChatMsgWrapper,List<MsgModel>>(){
        override fun onNextValue(value: List<MsgModel>) {
            view().bindMsg(value)
        }

    }

    /**
     * The three ViewSubscribers assert their value with !! before forwarding it, so a null
     * emission ends in a NullPointerException and never reaches the view.
     */
    private class FlagsSubscriber : ViewSubscriber<ChatView,List<CommentFlagDto>>(){
        override fun onNext(value: List<CommentFlagDto>?) {
            view().showFrags(value!!)
        }
    }

    private class EditDialogSubscriber : ViewSubscriber<ChatView,String>(){
        override fun onNext(value: String?) {
            view().showEditCommentDialog(value!!)
        }
    }

    private class ReactionSubscriber : ViewSubscriber<ChatView,List<ReactionsModel>>(){
        override fun onNext(value: List<ReactionsModel>?) {
            view().showBindReaction(value!!)
        }

    }

    fun abortDialog() {
        commentManager.abort()
    }

    fun changeComment(input: String) {
        commentManager.changeCommentText(input)
    }

    /**
     * Expression body, so callers get whatever ChatInteractor.sendReaction returns. Unlike
     * sendMessage, no subscription is made here.
     */
    fun sendReaction(idOfReaction: String) = interactor.sendReaction(idOfReaction)

}
