package com.valvanor.wendylive.player.ui.screen.streamlist

import com.github.norvorio.presentationlayer.subscriber.StreamSubscriber
import com.valvanor.wendylive.player.business.stremalist.StreamListItem

/**
 * Forwards every emitted list, including an empty one, to the attached view's bind.
 */
class StreamListSubscriber : StreamSubscriber<List<StreamListItem>>() {
    override fun onNextValue(value: List<StreamListItem>) {
        view<StreamListView>().bind(value)
    }
}
