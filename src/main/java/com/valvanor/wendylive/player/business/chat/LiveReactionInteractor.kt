/*
 * Provides a stream of live reaction strings for the chat.
 */
package com.valvanor.wendylive.player.business.chat

import io.reactivex.Observable

interface LiveReactionInteractor {
    fun observeReactions(): Observable<String>
}
