/*
 * Recycler adapter for comment-mode rows. It inflates item_comment into CommentVH holders that
 * share the image loader, date helper and comment-action interactor.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import android.view.View
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.valvanor.R
import com.valvanor.helper.DateHelper
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.di.PerWidget
import javax.inject.Inject

@PerWidget
class CommentAdapter @Inject constructor(
        private val imageLoader: ImageLoader,
        private val dateHelper: DateHelper,
        private val commentAction: CommentActionInteractor) : MySimpleBaseAdapter<MsgModel,CommentVH>() {

    override fun getHolder(view: View): CommentVH = CommentVH(view, imageLoader, dateHelper, commentAction)

    override fun getLayoutId(): Int = R.layout.item_comment

    /**
     * Attach and detach events are forwarded to the holder, so each CommentVH is told when its row
     * enters and leaves the window. The holder is asserted non-null.
     */
    override fun onViewAttachedToWindow(holder: CommentVH?) {
        holder!!.onViewAttached()
    }

    override fun onViewDetachedFromWindow(holder: CommentVH?) {
        holder!!.onViewDetached()
    }
}
