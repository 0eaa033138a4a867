/*
 * Binds one chat comment row: it shows the text, author, date, like count and avatar, and switches
 * the like, flag and edit controls according to whether the comment is the user's own. Each tap
 * reads the model from the row view's tag and shows the progress bar. It then subscribes to an
 * RxJava call on the comment action interactor, and each callback hides the progress again. Every
 * subscription joins one CompositeDisposable, which onViewDetached clears so that pending
 * callbacks stop once the row is detached.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.github.norvorio.presentationlayer.fragments.core.BaseVH
import com.github.norvorio.presentationlayer.fragments.core.ItemListener
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.mikhaellopez.circularimageview.CircularImageView
import com.valvanor.R
import com.valvanor.helper.DateHelper
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor
import com.valvanor.wendylive.player.business.chat.CommentMsgModel
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.tools.bindView
import io.reactivex.disposables.CompositeDisposable

class CommentVH(view: View,
                private val imageLoader: ImageLoader,
                private val dateHelper: DateHelper,
                val commentActions: CommentActionInteractor) : BaseVH<MsgModel>(view) {

    val progressBarView: View by bindView(R.id.progress_bar)
    val avatarView: CircularImageView by bindView(R.id.ivUser)
    val textView: TextView by bindView(R.id.tvComment)

    val userNameView: TextView by bindView(R.id.tvUserName)
    val userOfficialView: View by bindView(R.id.ivUserOfficial)

    val llAuthorGroup: LinearLayout by bindView(R.id.llAuthorGroup)
    val llEdit: View by bindView(R.id.llEdit)

    val tvCreatedAt: TextView by bindView(R.id.tvCreatedAt)


    val ivLike: ImageView by bindView(R.id.ivLike)
    val tvLike: TextView by bindView(R.id.tvLikes)

    val ivFlag: ImageView by bindView(R.id.ivFlag)

    /**
     * Holds every like, flag and edit subscription made by this row and is emptied on detach.
     */
    internal val compositeDisposable = CompositeDisposable()

    /**
     * Any MsgModel that is not a CommentMsgModel is skipped, so its views keep whatever an earlier
     * binding set.
     */
    override fun bind(chatMsgModel: MsgModel, offset: Int, set: Set<String>) {


        if (chatMsgModel is CommentMsgModel) {
            textView.text = chatMsgModel.text
            userNameView.text = chatMsgModel.userName
            tvCreatedAt.text = dateHelper.formatCommentDate(chatMsgModel.createdAt)
            updateLike(chatMsgModel)

            //actions
            ivLike.isEnabled = !chatMsgModel.isMe
            // Own comments show the author group with edit and hide flag, with like disabled;
            // other comments show the reverse.
            UIUtils.changeVisibility(ivFlag, !chatMsgModel.isMe)
            UIUtils.changeVisibility(llAuthorGroup, chatMsgModel.isMe)

            UIUtils.changeVisibility(userOfficialView, chatMsgModel.isOfficial)
            // Progress is hidden on every bind, so a recycled row does not keep a spinner from an
            // earlier action.
            UIUtils.changeVisibility(progressBarView, false)


            val avaSize = avatarView.resources.getDimension(R.dimen.comment_user_avatar_size).toInt()
            // A null avatarUrl is swapped for a non-null string before load, and the round stub is
            // set as the holder.
            imageLoader.load(chatMsgModel.avatarUrl ?: "empty")
                    .size(avaSize, avaSize)
                    .holder(R.drawable.ic_avatar_stub_round)
                    .into(avatarView)
        }
    }

    /**
     * Used both by bind and by the like callback; the heart reflects voted and the text is the raw
     * count, so 12 votes shows "12".
     */
    internal fun updateLike(chatMsgModel: CommentMsgModel) {
        ivLike.setImageResource(if (chatMsgModel.voted) R.drawable.ic_heart_red600_18dp else R.drawable.ic_heart_outline_grey600_18dp)
        tvLike.text = chatMsgModel.votes.toString()
    }

    fun onViewAttached() {

    }

    fun onViewDetached() {
        // clear disposes pending subscriptions but leaves the container usable, so later taps can
        // still add new ones.
        compositeDisposable.clear()

    }

    override fun setListeners(view: View?,
                              clickListener: ItemListener<MsgModel>?,
                              longClickListener: ItemListener<MsgModel>?) {

        ivLike.setOnClickListener {
            // The model is read from the tag at click time, not captured when listeners are set; a
            // null or non-comment tag makes this cast throw.
            val oldModel = view?.tag as CommentMsgModel
            showProgress()
            compositeDisposable.add(commentActions
                    .likeComment(oldModel)
                    .subscribe({
                                   // The model emitted by likeComment redraws the heart and count.
                                   updateLike(it)
                                   hideProgress()
                               }, {
                                   // On error only the progress is hidden and the heart and count
                                   // stay as they were.
                                   hideProgress()
                               })
            )
        }


        ivFlag.setOnClickListener {
            val oldModel = view?.tag as CommentMsgModel
            showProgress()
            compositeDisposable.add(commentActions
                    .flagComment(oldModel)
                    .subscribe({
                                   // A successful flag changes nothing visible besides hiding
                                   // progress.
                                   hideProgress()
                               }, {
                                   hideProgress()
                               })
            )
        }

        //edit
        llEdit.setOnClickListener {
            val oldModel = view?.tag as CommentMsgModel
            showProgress()
            compositeDisposable.add(commentActions
                .editComment(oldModel)
                .subscribe({
                        // Only the comment text is refreshed from the edited model.
                        textView.text = it.text
                        hideProgress()
                    }, {
                        hideProgress()
                    },{
                        // The third handler is the completion callback, so progress also hides
                        // when the edit finishes without emitting.
                        hideProgress()
                    })
            )
        }


    }

    /**
     * Each action shows progress before subscribing, and its callbacks hide it.
     */
    fun showProgress() {
        UIUtils.changeVisibility(progressBarView, true)
    }

    fun hideProgress() {
        UIUtils.changeVisibility(progressBarView, false)

    }

}
