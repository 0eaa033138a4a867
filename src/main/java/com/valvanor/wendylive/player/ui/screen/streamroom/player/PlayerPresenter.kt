/*
 * Connects the player interactor to the player view. Once a view attaches, three streams are
 * subscribed: player state drives the progress and play/pause buttons, surface activity gets no
 * view reaction, and the preview URL is pushed to the view. A tap on play is passed to the
 * interactor, whose new state comes back through the state stream. hideButtons starts a timer
 * whose completion hides the pause button.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import com.github.norvorio.presentationlayer.fragments.core.BasePresenter
import com.github.norvorio.presentationlayer.subscriber.ViewSubscriber
import com.valvanor.wendylive.player.business.player.PlayerInteractor
import com.valvanor.wendylive.player.business.player.PlayerState
import javax.inject.Inject

class PlayerPresenter @Inject constructor(private val interactor: PlayerInteractor) : BasePresenter<PlayerView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        subscribeUI(interactor.observePlayerState(), PlayerStateSubscriber())
        subscribeUI(interactor.observeSurfaceActivity(), ViewSubscriber())
        subscribeUI(interactor.loadVideoPreview().toObservable(), VideoPreviewSubscriber())
    }

    internal fun hideButtons() {
        // Each call starts a new timer, and only its completion matters because no values are
        // handled.
        subscribeUI(interactor.startUITimer().toObservable(), TimerSubscriber())
    }


    class PlayerStateSubscriber : ViewSubscriber<PlayerView, PlayerState>() {
        override fun onNext(state: PlayerState) {
            when (state) {
                PlayerState.IDLE -> {
                    view().hideProgress()
                    view().showPlayBtn()
                }

                // Loading already shows the pause icon, so the button matches the playing state
                // before playback starts.
                PlayerState.LOADING -> {
                    view().showProgress()
                    view().showPauseBtn()
                }
                PlayerState.PLAYING -> {
                    view().hideProgress()
                    view().showPauseBtn()
                }
            }
        }
    }

    fun onClickPlay() {
        interactor.changePlayerState()
    }

    class TimerSubscriber : ViewSubscriber<PlayerView, Void>() {
        override fun onComplete() {
            super.onComplete()
            view().hidePauseBtn()

        }
    }

    class VideoPreviewSubscriber : ViewSubscriber<PlayerView, String>() {
        override fun onNext(url: String) {
            view().loadPreview(url)
        }
    }
}
