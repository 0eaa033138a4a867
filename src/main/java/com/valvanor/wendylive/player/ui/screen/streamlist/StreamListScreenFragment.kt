/*
 * Shows streams in a RecyclerView, filtered by a radio-group tab row. Tab changes go to the
 * presenter and swap the empty-state text and icon. Swipe-to-refresh calls presenter.refresh, and
 * tapping an item opens PlayerVideoActivity. The presenter drives the fragment back through bind,
 * showBlock and the progress methods. The adapter and simpleUser fields are lateinit, so
 * daggerInject must run before onCreateView reads them.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import android.app.Activity
import android.os.Bundle
import android.support.annotation.DrawableRes
import android.support.annotation.StringRes
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.github.norvorio.presentationlayer.fragments.core.BaseFragment
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.valvanor.R
import com.valvanor.ui.SlidingBlockPanel
import com.valvanor.wendylive.player.business.SimpleUserWrapper
import com.valvanor.wendylive.player.business.stremalist.StreamListItem
import com.valvanor.wendylive.player.business.stremalist.StreamTab
import com.valvanor.wendylive.player.di.OldActivityComponent
import com.valvanor.wendylive.player.ui.container.PlayerVideoActivity
import io.reactivex.Observable
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class StreamListScreenFragment : BaseFragment<StreamListPresenter>(), StreamListView {

    @Inject
    lateinit var adapter: StreamListAdapter
    @Inject
    lateinit var simpleUser: SimpleUserWrapper
    var mBlockerPanel: SlidingBlockPanel? = null

    override fun getLayoutId() = R.layout.layout_streamlistscreen_fragment

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        view.findViewById<RecyclerView>(R.id.recycler).adapter = adapter

        // This listener is attached before the check call below, so that call can fire it and push
        // the initial tab to the presenter.
        view.findViewById<RadioGroup>(R.id.stream_tab_radiogroup).setOnCheckedChangeListener { _, checkedId ->
            presenter.changeTabs(getTabs(checkedId))
            view.findViewById<TextView>(R.id.stream_tab_empty).setText(getEmptyTextByTabs(checkedId))
            view.findViewById<ImageView>(R.id.stream_tab_empty_image).setImageResource(getEmptyIconByTabs(checkedId))
        }
        // With nothing checked (id -1), the coming-up tab is selected. Otherwise the current
        // selection is checked again, which keeps a restored tab.
        view.findViewById<RadioGroup>(R.id.stream_tab_radiogroup).check(if (view.findViewById<RadioGroup>(R.id.stream_tab_radiogroup).checkedRadioButtonId == -1) {
            R.id.stream_tab_comingup
        } else {
            view.findViewById<RadioGroup>(R.id.stream_tab_radiogroup).checkedRadioButtonId
        })

        view.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener { presenter.refresh() }

        adapter.setOnClick {
            activity.startActivity(PlayerVideoActivity.open(activity, it))
        }

        // The block panel is only created for simple users. For everyone else mBlockerPanel stays
        // null and showBlock does nothing.
        if (simpleUser.isSimpleUser) {
            mBlockerPanel = SlidingBlockPanel(activity as Activity, R.string.error_permission_favorite_desc)
        }
    }

    /**
     * Only the favourite tab has its own empty message. The past and coming-up tabs both fall to
     * the coming-up text.
     */
    @StringRes
    private fun getEmptyTextByTabs(checkedId: Int): Int {
        return when (checkedId) {
            R.id.stream_tab_favorite -> R.string.stream_tab_favorite_empty
            else -> R.string.stream_tab_comingup_empty
        }
    }

    /**
     * Icon choice follows the same rule as the empty text: favourite gets its own icon, all other
     * tabs share the no-stream stub.
     */
    @DrawableRes
    private fun getEmptyIconByTabs(checkedId: Int): Int {
        return when (checkedId) {
            R.id.stream_tab_favorite -> R.drawable.ic_streamlist_favourite_empty
            else -> R.drawable.ic_no_stream_stub
        }
    }

    var share: Observable<StreamTab>? = null

    /**
     * Maps a radio button id to a tab. Any id other than past or favourite, including coming-up,
     * yields COMING_UP.
     */
    private fun getTabs(checkedId: Int): StreamTab {
        val tab = when (checkedId) {
            R.id.stream_tab_past -> StreamTab.PAST
            R.id.stream_tab_favorite -> StreamTab.FAVORITE
            else -> StreamTab.COMING_UP
        }
        return tab
    }

    override fun onDestroyView() {
        share = null
        super.onDestroyView()
    }

    /**
     * Builds the screen component from the OldActivityComponent that getComponent returns, then
     * injects this fragment's fields.
     */
    override fun daggerInject() {
        DaggerStreamListScreenComponent.builder()
                .oldActivityComponent(getComponent(OldActivityComponent::class.java))
                .build()
                .inject(this)
    }

    override fun bind(list: List<StreamListItem>) {
        // The empty-state block is toggled with list.isEmpty(), and the adapter receives the list
        // either way.
        UIUtils.changeVisibility(view!!.findViewById<LinearLayout>(R.id.empty_views), list.isEmpty())
        adapter.setItems(list)
    }

    override fun showBlock() {
        mBlockerPanel?.openDrawer()
    }

    override fun showProgress() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = true
    }

    override fun hideProgress() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = false
        // Turns off the swipe spinner first, then passes control on to the base class's own hiding
        // logic.
        super.hideProgress()
    }

    companion object {

        @JvmStatic
        fun open() = StreamListScreenFragment()
    }

}
