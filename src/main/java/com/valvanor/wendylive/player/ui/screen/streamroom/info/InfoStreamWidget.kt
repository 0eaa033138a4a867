/*
 * Custom view that renders what InfoStreamPresenter sends. onViewCreate caches the child views and
 * wires the share button to presenter.clickShare. The link that comes back arrives in shareLink,
 * which opens the system share chooser through the injected NavigationResolver. showProgress and
 * hideProgress swap between the spinner and the content container. injectMe must run before
 * shareLink, or the lateinit nav throws.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.info

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.github.norvorio.di.INeedInject
import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.pnikosis.materialishprogress.ProgressWheel
import com.valvanor.R
import com.valvanor.wendylive.player.ui.screen.streamroom.StreamRoomScreenComponent

import javax.inject.Inject

class InfoStreamWidget : BaseCustomView<InfoStreamPresenter>, InfoStreamView, INeedInject<StreamRoomScreenComponent> {

    @Inject
    lateinit var nav: NavigationResolver

    /**
     * These are assigned only in onViewCreate; a bind call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleView: TextView
    lateinit var descriptionView: TextView
    lateinit var liveNowView: TextView
    lateinit var viewerCountView: TextView
    /**
     * agg1View and agg2View take turns with the viewer count in bindViewers: agg1 shows when there
     * is no count, and agg2 shows beside the count.
     */
    lateinit var agg1View: View
    lateinit var agg2View: View



    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int {
        return R.layout.layout_stream_info_widget
    }

    override fun onViewCreate(view: View, context: Context, attrs: AttributeSet?) {
        titleView = view.findViewById<View>(R.id.stream_list_title) as TextView
        descriptionView = view.findViewById<View>(R.id.stream_info_description) as TextView
        liveNowView = view.findViewById<View>(R.id.stream_info_live_now) as TextView
        viewerCountView = view.findViewById<View>(R.id.stream_info_viewer_count) as TextView
        agg1View = view.findViewById(R.id.agg1)
        agg2View = view.findViewById(R.id.agg2)

        val shareView = view.findViewById<View>(R.id.stream_info_share)
        shareView.setOnClickListener {
            presenter.clickShare()
        }
    }

    /**
     * Views are looked up on each call; INVISIBLE hides the content but keeps its layout space.
     */
    override fun showProgress() {
        findViewById<ProgressWheel>(R.id.progress_wheel_2).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.content_view).visibility = View.INVISIBLE
    }

    override fun hideProgress() {
        UIUtils.changeVisibility(findViewById<ProgressWheel>(R.id.progress_wheel_2), false)
        UIUtils.changeVisibility(findViewById<LinearLayout>(R.id.content_view), true)
    }

    override fun bindInfo(title: String, description: String) {
        titleView.text = title
        descriptionView.text = description
        // An empty description hides its view; the title is always set.
        UIUtils.changeVisibility(descriptionView, description.isNotEmpty())
    }

    override fun bindOnline(isOnline: Boolean) {
        // INVISIBLE keeps the badge's space, so nearby views do not move when the stream goes
        // offline.
        liveNowView.visibility = if (isOnline) VISIBLE else INVISIBLE
    }

    /**
     * With count 0 or below, the count and agg2 are hidden and agg1 shows; with 12, the count and
     * agg2 show and agg1 is hidden. The text is set in both cases.
     */
    override fun bindViewers(count: Int) {
        val showCount = count > 0
        UIUtils.changeVisibility(viewerCountView, showCount)
        UIUtils.changeVisibility(agg1View, !showCount)
        UIUtils.changeVisibility(agg2View, showCount)
        viewerCountView.text = count.toString()
    }

    override fun shareLink(link: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        // The chooser has a null title and is started through nav, not the view's own context.
        nav.startActivityForResult(Intent.createChooser(sharingIntent, null), -1)
    }

    override fun injectMe(component: StreamRoomScreenComponent) {
        component.inject(this)
    }
}
