/*
 * Contract for a playback backend that attaches to a view, plays a link, is released and reports
 * state.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import android.view.View
import com.valvanor.wendylive.player.business.player.PlayerState
import io.reactivex.Observable

interface PlayerLibHolder {
    fun releasePlayer()
    fun findView(view: View)
    fun createPlayer(link: String)
    fun observePlayerState(): Observable<PlayerState>
}
