/*
 * Declares comment actions: flagging only completes, while liking and editing may emit an updated
 * CommentMsgModel or nothing.
 */
package com.valvanor.wendylive.player.business.chat

import io.reactivex.Completable
import io.reactivex.Maybe

interface CommentActionInteractor {
    fun flagComment(model: CommentMsgModel): Completable

    fun likeComment(model: CommentMsgModel): Maybe<CommentMsgModel>

    fun editComment(model: CommentMsgModel): Maybe<CommentMsgModel>
}
