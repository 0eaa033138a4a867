/*
 * When a view attaches, subscribes to the bus's sign-in trigger queue and hands its events to
 * SignInTriggerSubscriber.
 */
package com.valvanor.wendylive.player.ui.container

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.github.norvorio.utils.bus.Bus
import com.valvanor.wendylive.player.business.LocalBus

import javax.inject.Inject

class PlayerVideoPresenter @Inject constructor(val bus: Bus) : BasePresenter<PlayerVideoView>() {

    override fun onViewAttached() {
        subscribeUI(bus.queue(LocalBus.signInTrigger),
                SignInTriggerSubscriber())
    }
}
