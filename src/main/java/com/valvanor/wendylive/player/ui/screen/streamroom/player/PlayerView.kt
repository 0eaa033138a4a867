/*
 * Callbacks the presenter uses to switch the play/pause button and show a preview image.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import com.github.norvorio.presentationlayer.fragments.core.BaseView

interface PlayerView : BaseView {

    fun showPlayBtn()
    fun showPauseBtn()
    fun hidePauseBtn()
    fun loadPreview(url: String)

}
