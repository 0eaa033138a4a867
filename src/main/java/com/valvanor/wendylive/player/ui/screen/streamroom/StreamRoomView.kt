/*
 * Empty view contract that both room fragments implement for their presenter.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import com.github.norvorio.presentationlayer.fragments.core.BaseView

interface StreamRoomView : BaseView {

}
