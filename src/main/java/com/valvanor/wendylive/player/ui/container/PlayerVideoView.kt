/*
 * Contract letting the presenter ask the player screen to show sign-in.
 */
package com.valvanor.wendylive.player.ui.container

import com.github.norvorio.presentationlayer.fragments.core.BaseView

interface PlayerVideoView : BaseView {

    fun showSignInDialog()
}
