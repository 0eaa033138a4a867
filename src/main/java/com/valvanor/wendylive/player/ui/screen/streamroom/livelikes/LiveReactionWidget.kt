/*
 * Custom view that shows each incoming reaction as an image floating across it. showReaction
 * builds a square image from the address, adds it as a child, then runs the UpvoteAnimateSet
 * animation on it. A RemoveListener takes the image out again when that animation ends or is
 * cancelled, so children do not pile up. imageLoader must be injected through injectMe before any
 * reaction arrives, because createImage reads the lateinit field.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.livelikes

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.github.norvorio.di.INeedInject
import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.valvanor.R
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.ChatScreenComponent
import javax.inject.Inject

class LiveReactionWidget : BaseCustomView<LiveReactionPresenter>,
    LiveReactionView,
    INeedInject<ChatScreenComponent> {
    @field:Inject
    lateinit var imageLoader: ImageLoader


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun getLayoutId(): Int {
        return R.layout.layout_stream_live_reaction
    }

    override fun onViewCreate(view: View, context: Context, attrs: AttributeSet?) {
    }

    override fun showReaction(url: String) {
        val image = createImage(url)
        addView(image)
        val set = UpvoteAnimateSet.createAnimate(this, image)

        // The listener is attached before start, so the image is removed whenever the animation
        // ends or is cancelled.
        set.addListener(RemoveListener(this, image))
        set.start()
    }

    @SuppressLint("CheckResult")
    private fun createImage(url: String): ImageView {
        val image = ImageView(context)

        // One dimension sets both the layout size and the requested load size, which keeps the
        // image square.
        val size = resources.getDimensionPixelSize(R.dimen.chat_likes_image_size)
        val vp = LinearLayout.LayoutParams(size, size)
        image.layoutParams = vp

        imageLoader.load(url)
            .size(size, size)
            .into(image)

        return image
    }

    override fun injectMe(component: ChatScreenComponent) {
        component.inject(this)
    }
}
