/*
 * Contract for the player screen: video preview, toggling and watching player state, surface
 * lifetime and a UI delay.
 */
package com.valvanor.wendylive.player.business.player

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface PlayerInteractor {

    fun loadVideoPreview(): Maybe<String>
    fun changePlayerState()
    fun observePlayerState(): Observable<PlayerState>
    fun observeSurfaceActivity(): Observable<Void>
    fun startUITimer(): Completable
}
