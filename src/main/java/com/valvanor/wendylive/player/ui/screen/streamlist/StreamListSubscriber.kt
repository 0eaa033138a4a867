/*
 * Delivers each list emitted on the presenter's stream-list subscription to the attached view's
 * bind method.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import com.github.norvorio.presentationlayer.subscriber.StreamSubscriber
import com.valvanor.wendylive.player.business.stremalist.StreamListItem
import com.valvanor.wendylive.player.business.stremalist.StreamListWrapper

class StreamListSubscriber : StreamSubscriber<StreamListView, StreamListWrapper, List<StreamListItem>>() {
    override fun onNextValue(value: List<StreamListItem>) {
        view().bind(value)
    }
}
