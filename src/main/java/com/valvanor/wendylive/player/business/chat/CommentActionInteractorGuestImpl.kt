/*
 * Guest version of the comment actions. Flagging and liking do no work of their own; on
 * subscription they publish a sign-in request carrying a matching string resource id. Editing
 * returns an empty Maybe and publishes nothing.
 */
package com.valvanor.wendylive.player.business.chat

import com.github.norvorio.utils.bus.Bus
import com.valvanor.R
import com.valvanor.wendylive.player.business.LocalBus

import io.reactivex.Completable
import io.reactivex.Maybe

import javax.inject.Inject

class CommentActionInteractorGuestImpl @Inject constructor(val bus: Bus) : CommentActionInteractor {

  override fun flagComment(model: CommentMsgModel): Completable {
    return Completable.complete()
        .doOnSubscribe { bus.publish(LocalBus.signInTrigger, R.string.error_permission_flag_desc) }
  }

  override fun likeComment(model: CommentMsgModel): Maybe<CommentMsgModel> {
    return Maybe.empty<CommentMsgModel>()
        .doOnSubscribe { bus.publish(LocalBus.signInTrigger, R.string.error_permission_likes_desc) }

  }

  override fun editComment(model: CommentMsgModel): Maybe<CommentMsgModel> {
    return Maybe.empty()
  }
}
