/*
 * Declares chat use cases: sending text and reactions, observing wrapped message lists, loading
 * reaction models, and asking for sign-in.
 */
package com.valvanor.wendylive.player.business.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ChatInteractor {
    fun sendMessage(text: String): Completable

    fun observeMessages(): Observable<ChatMsgWrapper>

    fun loadReactions(): Single<List<ReactionsModel>>

    fun sendReaction(idOfReaction: String): Any

    fun showSignInDialog()
}
