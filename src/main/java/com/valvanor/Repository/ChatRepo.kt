/*
 * Declares the chat data source: it sends text and reactions, streams message lists and reaction
 * strings, loads reaction models once, and removes a message by integer id.
 */
package com.valvanor.Repository

import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.business.chat.ReactionsModel

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface ChatRepo {
    fun sendMessage(text: String): Completable

    fun observeMessages(): Observable<List<MsgModel>>

    fun observeReactions(): Observable<String>

    fun observeReactionsImage():Single<List<ReactionsModel>>

    fun sendReaction(idOfReaction: String)

    fun removeMessage(id: Int)
}
