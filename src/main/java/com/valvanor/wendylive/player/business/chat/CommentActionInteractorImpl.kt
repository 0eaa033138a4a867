/*
 * Handles editing, flagging and liking a chat comment. Where the user must choose, each chain asks
 * CommentActionManager for the answer, then sends it through CommentActionsDp. It then updates the
 * model or the chat repository, applies the global subscription manager's transformer and delivers
 * the result on the main thread.
 */
package com.valvanor.wendylive.player.business.chat

import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.valvanor.Repository.ChatRepo
import com.valvanor.wendylive.player.repository.CommentActionsDp
import io.reactivex.Completable
import io.reactivex.Maybe
import javax.inject.Inject

class CommentActionInteractorImpl @Inject constructor(
        private val actionDp: CommentActionsDp,
        private val provider: SchedulersProvider,
        private val commentActionManager: CommentActionManager,
        private val chatRepo: ChatRepo,
        private val globManager: GlobalSubscriptionManager
) : CommentActionInteractor {

    /**
     * If the user aborts the dialog, the Single fails, so the server call and the text update
     * never run.
     */
    override fun editComment(model: CommentMsgModel): Maybe<CommentMsgModel> = commentActionManager.showEditCommentDialog(model.text)
            .flatMap { newText ->
                actionDp.editComment(model.id, newText).toSingle { newText }
            }
            .toMaybe()
            .map {
                // The same model instance is changed in place and returned, so anything holding it
                // sees the new text.
                model.text = it
                model
            }
            .toObservable()
            .compose(globManager.subscribeWithResult())
            .firstElement()
            .observeOn(provider.mainThread())


    override fun flagComment(model: CommentMsgModel): Completable = actionDp.getFlags()
            .flatMap { commentActionManager.observeChoosedFlag(it) }
            .flatMapCompletable { flagId ->
                actionDp.flagedComment(model.id, flagId)
            }
            .doOnComplete {
                // The message is removed only after the flag request completes without error.
                chatRepo.removeMessage(model.id)
            }
            .toObservable<Any>()
            .compose(globManager.subscribeWithResult())
            .flatMapCompletable { Completable.complete() }
            .observeOn(provider.mainThread())


    override fun likeComment(model: CommentMsgModel): Maybe<CommentMsgModel> = actionDp.likeComment(model.id)
            .map {
                // Any positive direction counts as voted; zero or a negative value clears it.
                model.voted = it.direction > 0
                model.votes = it.votes
                model
            }
            .toObservable()
            .compose(globManager.subscribeWithResult())
            .firstElement()
            .observeOn(provider.mainThread())


}
