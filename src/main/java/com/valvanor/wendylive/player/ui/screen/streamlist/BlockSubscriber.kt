/*
 * Ignores each emitted value and tells the attached stream list view to show its block.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber

class BlockSubscriber : ViewSubscriber<StreamListView, Any>() {
    override fun onNext(t: Any) {
        view().showBlock()
    }
}
