/*
 * Drives the stream info panel. When the view attaches, it starts three interactor streams through
 * subscribeUI: the info load, the online flag and the viewer count. Each stream has its own nested
 * subscriber that passes every value to one InfoStreamView bind method. A share click asks
 * separately for a link and hands it to the view's shareLink.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.info

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.github.norvorio.presentationlayer.subscriber.LoadSubscriber
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber
import com.valvanor.wendylive.player.business.infostream.InfoStreamInteractor
import com.valvanor.wendylive.player.business.infostream.InfoStreamModel

import javax.inject.Inject

class InfoStreamPresenter @Inject constructor(val interactor: InfoStreamInteractor) : BasePresenter<InfoStreamView>() {

    /**
     * Super runs first, so the base attach handling is done before the three subscriptions start;
     * all three are made again on every attach.
     */
    override fun onViewAttached() {
        super.onViewAttached()
        subscribeUI(interactor.loadInfo(), InfoSubscriber())
        subscribeUI(interactor.observerOnline(), OnlineSubscriber())
        subscribeUI(interactor.observerViewers(), ViewersSubscriber())
    }

    /**
     * Each click makes a new getShareLink subscription, so two quick clicks give two requests and
     * can open two share choosers.
     */
    fun clickShare() {
        subscribeUI(interactor.getShareLink(), ShareSubscriber())
    }

    /**
     * Only the info load uses LoadSubscriber; the online and viewer streams use ViewSubscriber.
     */
    class InfoSubscriber : LoadSubscriber<InfoStreamView, InfoStreamModel>() {
        override fun onNext(model: InfoStreamModel) {
            view().bindInfo(model.title, model.description)
        }
    }

    class OnlineSubscriber : ViewSubscriber<InfoStreamView, Boolean>() {
        override fun onNext(isOnline: Boolean) {
            view().bindOnline(isOnline)
        }
    }

    class ViewersSubscriber : ViewSubscriber<InfoStreamView, Int>() {
        override fun onNext(value: Int) {
            view().bindViewers(value)
        }
    }

    class ShareSubscriber : ViewSubscriber<InfoStreamView, String>() {
        override fun onNext(link: String) {
            view().shareLink(link)
        }
    }
}
