/*
 * Asks the attached view to show sign-in for every trigger it receives, ignoring the Int value.
 */
package com.valvanor.wendylive.player.ui.container

import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber

class SignInTriggerSubscriber : ViewSubscriber<PlayerVideoView, Int>() {

    override fun onNext(t: Int) {
        val playerVideoView = view() as PlayerVideoView
        playerVideoView.showSignInDialog()

    }
}
