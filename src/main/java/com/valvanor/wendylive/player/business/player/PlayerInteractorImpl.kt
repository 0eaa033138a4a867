/*
 * Drives the player through its holder. Toggling reads the current state once, pairs it with the
 * current link and then acts. The surface observable releases the player when its subscription is
 * disposed.
 */
package com.valvanor.wendylive.player.business.player

import com.valvanor.Repository.InfoStreamRepo
import com.valvanor.wendylive.player.ui.screen.streamroom.player.PlayerLibHolder

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class PlayerInteractorImpl @Inject constructor(private val player: PlayerLibHolder,
                                               private val info: InfoStreamRepo): PlayerInteractor{


    override fun loadVideoPreview(): Maybe<String> =
            info.getVideoPreview()

    // Starts the player with the current link when idle, otherwise releases it
    override fun changePlayerState() {
        // firstElement takes only the state current at call time. zipWith acts only when both the
        // state and a link arrive, so nothing is created or released if either source ends empty.
        // Errors from either source go to the empty error handler and are dropped.
        player.observePlayerState().firstElement()
                .zipWith(info.getCurrentLink(), BiFunction<PlayerState, String, Any> { state: PlayerState, link: String ->
                    when (state){
                        PlayerState.IDLE -> {
                            player.createPlayer(link)
                        }
                        else -> {
                            player.releasePlayer()
                        }
                    }
                    // RxJava 2 forbids null emissions, so the zipper returns a placeholder object.
                    Any()
                }).subscribe({ }, { })

    }


    override fun observeSurfaceActivity(): Observable<Void> {
        // Never emits or terminates, so the player is released only when a subscriber disposes its
        // subscription.
        return Observable.create<Void> { emitter ->
            emitter.setCancellable {
                player.releasePlayer()
            }
        }
    }

    override fun observePlayerState(): Observable<PlayerState> {
        return player.observePlayerState()
    }

    override fun startUITimer(): Completable {
        // Completes once after two seconds, on RxJava's default computation scheduler.
        return  Completable.timer(2, TimeUnit.SECONDS)
    }


}
