/*
 * No-op PlayerLibHolder: every call does nothing, and its state stream completes at once without
 * emitting, so subscribers never see a state change.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import android.view.View
import com.valvanor.wendylive.player.business.player.PlayerState
import io.reactivex.Observable
import javax.inject.Inject

class StubPlayerHolder @Inject constructor() : PlayerLibHolder {
    override fun findView(view: View) {

    }

    override fun createPlayer(link: String) {

    }

    override fun releasePlayer() {
    }

    override fun observePlayerState(): Observable<PlayerState> = Observable.empty<PlayerState>()
}
