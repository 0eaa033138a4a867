/*
 * Passes live reactions straight through from ChatRepo, with no mapping, filtering or thread
 * switching.
 */
package com.valvanor.wendylive.player.business.chat

import com.valvanor.Repository.ChatRepo
import io.reactivex.Observable
import javax.inject.Inject

class LiveReactionInteractorImpl @Inject constructor(
        private val chatDp: ChatRepo
) : LiveReactionInteractor {

    override fun observeReactions(): Observable<String> = chatDp.observeReactions()
}
