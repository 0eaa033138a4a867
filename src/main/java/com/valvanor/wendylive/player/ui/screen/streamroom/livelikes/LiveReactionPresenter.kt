/*
 * When its view attaches, starts feeding the interactor's reaction stream into a
 * ReactionSubscriber, which hands each emitted string to the view for display.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.valvanor.wendylive.player.business.chat.LiveReactionInteractor
import javax.inject.Inject

class LiveReactionPresenter @Inject constructor(
    val interactor: LiveReactionInteractor
) : BasePresenter<LiveReactionView>() {

    override fun onViewAttached() {
        subscribeUI(interactor.observeReactions(), ReactionSubscriber())
    }


}
