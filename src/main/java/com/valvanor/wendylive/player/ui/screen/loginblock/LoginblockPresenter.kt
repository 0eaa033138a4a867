/*
 * Presenter for the login block. While its view is attached, it shows each value from the bus's
 * sign-in trigger queue as the view's description text. It also forwards the create-account and
 * sign-in actions to BackportActions.
 */
package com.valvanor.wendylive.player.ui.screen.loginblock

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber
import com.github.norvorio.utils.bus.Bus
import com.valvanor.wendylive.player.business.BackportActions
import com.valvanor.wendylive.player.business.LocalBus

import javax.inject.Inject

class LoginblockPresenter @Inject constructor(val bus: Bus,
                                              val backport: BackportActions) : BasePresenter<LoginblockView>() {

    override fun onViewAttached() {
        // Subscribing here rather than at construction means DescSubscriber's view() call always
        // has an attached view to reach.
        subscribeUI(bus.queue(LocalBus.signInTrigger), DescSubscriber())
    }

    class DescSubscriber : ViewSubscriber<LoginblockView, Any>() {
        override fun onNext(value: Any) {
            // The event must be a Number, truncated to Int and used as a string resource id; any
            // other type fails the cast.
            view().bindText((value as Number).toInt())
        }
    }

    fun createAccount() {
        backport.createAccount()
    }

    fun signIn() {
        backport.singIn()
    }
}
