/*
 * Holds no logic; Dagger creates it by constructor injection for both rooms.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import javax.inject.Inject

class StreamRoomPresenter @Inject constructor() : BasePresenter<StreamRoomView>() {
}
