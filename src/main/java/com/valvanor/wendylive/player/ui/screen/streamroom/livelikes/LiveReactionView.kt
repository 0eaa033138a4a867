/*
 * Contract the reaction widget implements so a subscriber can show one reaction image.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes

import com.github.norvorio.presentationlayer.fragments.core.BaseView

interface LiveReactionView : BaseView {

    fun showReaction(url: String)

}
