/*
 * Per-screen list adapter that builds every row from the stream list layout. It gives each holder
 * the shared image loader and favourite interactor. It passes window attach and detach events down
 * to the holder, so a row's pending vote requests are cleared when the row leaves the window.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import android.view.View

import com.github.norvorio.di.PerScreen
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.valvanor.R
import com.valvanor.wendylive.player.business.stremalist.FavouriteInteractor
import com.valvanor.wendylive.player.business.stremalist.StreamListItem

import javax.inject.Inject

@PerScreen
class StreamListAdapter @Inject constructor(
        private val imageLoader: ImageLoader,
        private val interactor: FavouriteInteractor
) : MySimpleBaseAdapter<StreamListItem, StreamListItemVH>() {

    override fun getLayoutId(): Int = R.layout.layout_stream_list_adapter_view

    override fun getHolder(view: View): StreamListItemVH = StreamListItemVH(view, imageLoader, interactor)

    override fun onViewAttachedToWindow(holder: StreamListItemVH) {
        holder.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: StreamListItemVH) {
        holder.onViewDetached()
    }
}
