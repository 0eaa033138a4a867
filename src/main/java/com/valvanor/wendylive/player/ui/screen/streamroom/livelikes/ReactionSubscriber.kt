/*
 * Passes each string the stream emits to the attached view's showReaction as the image address.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes

import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber

internal class ReactionSubscriber : ViewSubscriber<LiveReactionView, String>() {

    override fun onNext(id: String) {
        view().showReaction(id)
    }
}
