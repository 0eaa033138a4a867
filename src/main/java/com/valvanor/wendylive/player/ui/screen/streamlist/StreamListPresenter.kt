/*
 * Connects the stream list screen to its interactor. Once the view attaches, the list stream feeds
 * StreamListSubscriber and the block-drawer stream feeds BlockSubscriber. Refresh and tab changes
 * go straight to the interactor.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber
import com.valvanor.wendylive.player.business.stremalist.StreamListInteractor
import com.valvanor.wendylive.player.business.stremalist.StreamTab
import javax.inject.Inject

class StreamListPresenter @Inject constructor(val interactor: StreamListInteractor) : BasePresenter<StreamListView>() {

    override fun onViewAttached() {
        // The casts let both subscribers pass as the generic ViewSubscriber parameter of
        // subscribeUI.
        subscribeUI(interactor.observeStreamList(), StreamListSubscriber() as ViewSubscriber<*, *>)
        subscribeUI(interactor.observeBlockDrawer(), BlockSubscriber() as ViewSubscriber<*, *>)
    }

    fun refresh() = interactor.refresh()

    fun changeTabs(tab: StreamTab) = interactor.switchTab(tab)

}
