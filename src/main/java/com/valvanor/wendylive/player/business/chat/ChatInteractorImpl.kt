/*
 * Implements the chat use cases by delegating to ChatRepo and wrapping each emitted message list
 * in ChatMsgWrapper. It requests sign-in by publishing a string resource id on the sign-in queue
 * of the shared bus.
 */
package com.valvanor.wendylive.player.business.chat

import com.github.norvorio.utils.bus.Bus
import com.valvanor.R
import com.valvanor.Repository.ChatRepo
import com.valvanor.wendylive.player.business.LocalBus

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class ChatInteractorImpl @Inject
constructor(
  private val chatDp: ChatRepo,
  val bus: Bus
)
: ChatInteractor {


  // This returns Unit, which satisfies the Any return type the interface declares.
  override fun sendReaction(idOfReaction: String) {
    return chatDp.sendReaction(idOfReaction)
  }

  override fun sendMessage(text: String): Completable {
    return chatDp.sendMessage(text)
  }

  // Each list is mapped into a wrapper, but errors from the repo still terminate the stream
  // instead of being wrapped.
  override fun observeMessages(): Observable<ChatMsgWrapper> {
    return chatDp.observeMessages()
        .map { ChatMsgWrapper(it) }
  }

  override fun loadReactions(): Single<List<ReactionsModel>> {
    return  chatDp.observeReactionsImage()
  }

  override fun showSignInDialog() {
    bus.publish(LocalBus.signInTrigger, R.string.error_permission_leave_comments_desc)
  }


}
