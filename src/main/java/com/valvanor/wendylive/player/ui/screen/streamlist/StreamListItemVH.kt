/*
 * Binds one stream row: it shows or hides the counters, live badge, play icon and like button
 * according to the item's StreamState, sets the title and loads the preview. Row taps are passed
 * on only for past and live streams. Like taps call FavouriteInteractor.voteVideo and redraw the
 * like state from the emitted item. Vote subscriptions collect in one CompositeDisposable that the
 * adapter clears on detach.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.github.norvorio.presentationlayer.fragments.core.BaseVH
import com.github.norvorio.presentationlayer.fragments.core.ItemListener
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.valvanor.R
import com.valvanor.wendylive.player.business.stremalist.FavouriteInteractor
import com.valvanor.wendylive.player.business.stremalist.StreamListItem
import com.valvanor.wendylive.player.business.stremalist.StreamState
import com.valvanor.wendylive.player.ui.utils.toVideoTime
import com.valvanor.wendylive.tools.bindView

import io.reactivex.disposables.CompositeDisposable

class StreamListItemVH(view: View,
                       private val imageLoader: ImageLoader,
                       internal val interactor: FavouriteInteractor
) : BaseVH<StreamListItem>(view) {

    /**
     * clear() on detach disposes pending votes but leaves the container usable, so votes after
     * reattaching still register.
     */
    internal val compositeDisposable = CompositeDisposable()

    val previewView by bindView<ImageView>(R.id.stream_list_preview)
    val tatleView by bindView<TextView>(R.id.stream_list_title)
    val dateView by bindView<TextView>(R.id.stream_list_date)
    val favoritesView by bindView<TextView>(R.id.stream_list_favorites)
    val commentsView by bindView<TextView>(R.id.stream_list_comments)
    val viewerView by bindView<TextView>(R.id.stream_list_viewer)
    val liveView by bindView<View>(R.id.stream_list_live_now)
    val playIconView by bindView<View>(R.id.stream_list_play_icon)
    val voteView by bindView<ImageView>(R.id.stream_list_vote)


    override fun bind(item: StreamListItem, pos: Int, payload: MutableSet<String>?) {
        // Each branch sets visibility explicitly because holders are reused; a view hidden for one
        // item would otherwise stay hidden when rebound to another.
        when (item.state) {
            StreamState.FUTURE -> {
                UIUtils.changeVisibility(playIconView, false)
                UIUtils.changeVisibility(liveView, false)
                UIUtils.changeVisibility(favoritesView, false)
                UIUtils.changeVisibility(commentsView, false)
                UIUtils.changeVisibility(voteView, false)
                UIUtils.changeVisibility(viewerView, false)

                // The date is formatted by toVideoTime, inserted into the schedule string, then
                // parsed as HTML so the resource can carry markup.
                val time = dateView.resources.getString(R.string.stream_info_scheduletime, item.date.toVideoTime())
                dateView.text = UIUtils.fromHtml(time)
            }
            StreamState.IN_PROCESS -> {
                UIUtils.changeVisibility(playIconView, false)
                UIUtils.changeVisibility(liveView, false)
                UIUtils.changeVisibility(viewerView, false)
                UIUtils.changeVisibility(voteView, false)
                dateView.text = ""

                TODO()
            }
            StreamState.LIVE -> {
                UIUtils.changeVisibility(favoritesView, false)
                UIUtils.changeVisibility(commentsView, false)
                UIUtils.changeVisibility(liveView, true)
                UIUtils.changeVisibility(viewerView, true)
                UIUtils.changeVisibility(playIconView, true)
                UIUtils.changeVisibility(voteView, false)

                viewerView.text = item.favorite.toString()
                dateView.text = ""
            }
            StreamState.PAST -> {
                UIUtils.changeVisibility(playIconView, true)
                UIUtils.changeVisibility(liveView, false)
                UIUtils.changeVisibility(viewerView, false)
                UIUtils.changeVisibility(favoritesView, true)
                UIUtils.changeVisibility(commentsView, true)
                UIUtils.changeVisibility(voteView, true)
                // PAST is the only state that shows the like button and its count, both filled by
                // updateVote.
                updateVote(item)

                dateView.text = item.date.toVideoTime()
                commentsView.text = item.comments.toString()
            }
        }
        tatleView.text = item.title
        imageLoader.load(item.previewUrl).into(previewView)

    }

    internal fun updateVote(item: StreamListItem) {
        // Picks the full or empty like icon from isFavorite and shows the count; used on bind and
        // with the item emitted after a vote.
        voteView.setImageResource(if (item.isFavorite) R.drawable.ic_like_full else R.drawable.ic_like_free)
        favoritesView.text = item.favorite.toString()
    }

    override fun setListeners(view: View?, onItemClick: ItemListener<StreamListItem>?, onItemLongClick: ItemListener<StreamListItem>?) {
        // With a null view, neither the row nor the like button gets a listener.
        if (view != null) {
            view.setOnClickListener {
                // The tag must hold the bound StreamListItem when tapped; FUTURE and IN_PROCESS
                // rows ignore the tap.
                val item = view.tag as StreamListItem
                if(item.state == StreamState.PAST || item.state == StreamState.LIVE) {
                    onItemClick?.click(item)
                }
            }
            // the item is taken from the row view's tag, not from the vote button
            voteView.setOnClickListener {
                val item = view.tag as StreamListItem
                // Every tap adds a new subscription; on error the empty handler leaves icon and
                // count unchanged.
                compositeDisposable.add(interactor.voteVideo(item)
                        .subscribe({
                            updateVote(it)
                        }, {}))
            }
        }
    }

    fun onViewDetached() {
        // Drops any vote still in flight so its result cannot redraw a row already rebound to
        // another item.
        compositeDisposable.clear()
    }

    fun onViewAttached() {

    }
}
