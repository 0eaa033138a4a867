/*
 * Custom view that shows the stream surface, a preview image and one play/pause button. Taps go to
 * the presenter, which answers through the PlayerView callbacks. The isPause flag is set whenever
 * the pause icon is shown, and it decides whether a tap on the surface restarts the hide timer.
 * The injected player holder receives this view once injection is done.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.github.norvorio.di.INeedInject
import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.valvanor.R
import javax.inject.Inject

class PlayerWidget : BaseCustomView<PlayerPresenter>, PlayerView,
    INeedInject<PlayerScreenComponent> {

    @Inject
    lateinit var playerHolder: PlayerLibHolder

    @Inject
    lateinit var imageLoader: ImageLoader

    /**
     * True while the pause icon is shown, which is the loading and playing states; false after
     * showPlayBtn.
     */
    private var isPause = false

    lateinit var playBnt: ImageView

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.layout_player_widget
    }

    override fun onViewCreate(view: View, context: Context, attrs: AttributeSet?) {
        playBnt = view.findViewById<View>(R.id.player_widget_play) as ImageView
        // Tapping the video shows the button again; while playing it is hidden after the timer
        view.findViewById<View>(R.id.surfaceview).setOnClickListener {
            UIUtils.changeVisibility(playBnt, true)
            if (isPause) presenter.hideButtons()
        }
        playBnt.setOnClickListener {
            presenter.onClickPlay()
        }
    }

    override fun showPlayBtn() {
        isPause = false
        UIUtils.changeVisibility(playBnt, true)
        playBnt.setImageResource(R.drawable.ic_play_circle)
    }

    override fun showPauseBtn() {
        isPause = true
        // Every switch to the pause icon starts the hide timer, so the button disappears unless
        // the surface is tapped again.
        presenter.hideButtons()
        UIUtils.changeVisibility(playBnt, true)
        // The preview image is hidden once the state reaches loading or playing.
        UIUtils.changeVisibility(findViewById<ImageView>(R.id.player_preview_image), false)
        playBnt.setImageResource(R.drawable.ic_pause_circle)
    }

    override fun hidePauseBtn() {
        UIUtils.changeVisibility(playBnt, false)
    }

    override fun loadPreview(url: String) {
        imageLoader.load(url).into(findViewById<ImageView>(R.id.player_preview_image))
    }

    override fun injectMe(component: PlayerScreenComponent) {
        component.inject(this)
        // This must come after inject, because playerHolder is lateinit and reading it earlier
        // throws UninitializedPropertyAccessException.
        playerHolder.findView(this)
    }
}
