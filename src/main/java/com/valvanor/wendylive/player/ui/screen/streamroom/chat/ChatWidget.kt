/*
 * A custom view that shows a chat or comment list above an input bar, passes user actions to its
 * presenter and draws what the presenter sends back. Setup happens in two steps: onViewCreate
 * binds views, reads the comments-mode attribute and configures the list and input, then injectMe
 * fills the injected fields, attaches the adapter and applies the simple-user limits. Sends,
 * reactions, flag choices and comment edits go out to the presenter, while bindMsg,
 * showBindReaction, showFrags and showEditCommentDialog bring results back. The isComments flag is
 * set once and then decides the empty text, list anchoring and which input icons show.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import android.content.Context
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import br.com.instachat.emojilibrary.model.layout.EmojiEditText

import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.github.norvorio.di.INeedInject
import com.github.norvorio.presentationlayer.fragments.core.BaseCustomView
import com.github.norvorio.presentationlayer.fragments.core.IProgressState
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.github.norvorio.presentationlayer.utils.ui.UIUtils
import com.valvanor.R
import com.valvanor.rest.dto.CommentFlagDto
import com.valvanor.wendylive.player.business.SimpleUserWrapper
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.business.chat.ReactionsModel
import com.valvanor.wendylive.ui.main.HostContainer

import javax.inject.Inject

class ChatWidget : BaseCustomView<ChatPresenter>, ChatView, INeedInject<ChatScreenComponent> {

    lateinit var recyclerView: RecyclerView
    lateinit var editText: EmojiEditText
    lateinit var iconEmoji: ImageView
    lateinit var iconSend: View
    private lateinit var progressbarChatwidgetSendmsg: View
    lateinit var emptyView: TextView
    lateinit var chatinputSmileView: ImageView
    private lateinit var chatinputReactionBarView: View
    private lateinit var chatinputBarView: View
    /**
     * Stays false when onViewCreate gets no attributes; read only there, so later changes to it
     * would not reach the views already configured.
     */
    private var isComments: Boolean = false

    /**
     * Not set until injectMe runs, which is after onViewCreate, so the adapter is attached to the
     * list there rather than in configVIews.
     */
    @Inject
    lateinit var chatAdapter: MySimpleBaseAdapter<MsgModel, *>
    @Inject
    lateinit var isSimpleUser: SimpleUserWrapper
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var hostContcainer: HostContainer

    private lateinit var layout: LinearLayoutManager
    private lateinit var watcher: MyTextWatcher

    /**
     * Position in this list is the position in the reaction list passed to showBindReaction, so
     * slot 1 shows the first reaction; these are the same six ids handled by onClickReaction.
     */
    private val reactionIds = listOf(
            R.id.chat_reaction_1,
            R.id.chat_reaction_2,
            R.id.chat_reaction_3,
            R.id.chat_reaction_4,
            R.id.chat_reaction_5,
            R.id.chat_reaction_6
    )

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun getLayoutId(): Int = R.layout.layout_chat_widget

    override fun onViewCreate(view: View, context: Context, attr: AttributeSet?) {
        ButterKnife.bind(this, view)
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        editText = view.findViewById(R.id.chat_input_text)
        iconEmoji = view.findViewById<ImageView>(R.id.chat_input_emodji)
        iconSend = view.findViewById<View>(R.id.chat_input_send)
        progressbarChatwidgetSendmsg = view.findViewById(R.id.progressbar_chatwidget_sendmsg)
        emptyView = view.findViewById(R.id.empty_view)
        chatinputSmileView = view.findViewById(R.id.chat_input_reaction)
        chatinputReactionBarView = view.findViewById(R.id.chat_inputbar_likes)
        chatinputBarView = view.findViewById<LinearLayout>(R.id.ll)

        iconSend.setOnClickListener { onClickSend() }
        iconEmoji.setOnClickListener { onClickSend() }
        chatinputSmileView.setOnClickListener { onClickReastion() }
        if (attr != null) {
            // Index 0 is the first entry of the ChatWidget styleable array; the typed array is
            // recycled right after the read.
            with(context.obtainStyledAttributes(attr, R.styleable.ChatWidget)) {
                this@ChatWidget.isComments = getBoolean(0, false)
                recycle()
            }
            emptyView.setText(if (isComments) R.string.comment_empty else R.string.chat_empty)
        }
        configVIews()
    }

    /**
     * Opening the reaction bar lifts the input bar by the bar's height through its bottom margin
     * so the two do not overlap, and the icon shows which state is active. The cast requires the
     * input bar to sit in a RelativeLayout.
     */
    private fun onClickReastion() {
        if (chatinputReactionBarView.visibility == View.GONE) {
            chatinputReactionBarView.visibility = View.VISIBLE
            val layoutParams = chatinputBarView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.chat_inputbar_likes_height)
            chatinputBarView.layoutParams = layoutParams
            chatinputSmileView.setImageResource(R.drawable.ic_chatinput_smile_violet)
        } else {
            chatinputReactionBarView.visibility = View.GONE
            val layoutParams = chatinputBarView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.bottomMargin = 0
            chatinputBarView.layoutParams = layoutParams
            chatinputSmileView.setImageResource(R.drawable.ic_chatinput_smile)
        }
    }

    @OnClick(
            R.id.chat_reaction_1,
            R.id.chat_reaction_2,
            R.id.chat_reaction_3,
            R.id.chat_reaction_4,
            R.id.chat_reaction_5,
            R.id.chat_reaction_6
    )
    /**
     * The tag is set to the reaction id in showBindReaction, so a slot must have been bound there
     * before it is clicked.
     */
    fun onClickReaction(view: View) {
        presenter.sendReaction(view.tag as String)
    }

    private fun configVIews() {
        layout = LinearLayoutManager(context)
        // Comments mode hides the reaction button and keeps the list anchored at the top; chat
        // mode stacks from the end so the newest message sits at the bottom.
        if (isComments) {
            chatinputSmileView.visibility = View.GONE
        } else {
            layout.stackFromEnd = true
        }
        recyclerView.layoutManager = layout
        recyclerView.itemAnimator = DefaultItemAnimator()

        editText.imeOptions = EditorInfo.IME_ACTION_SEND
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT)
        // The keyboard's send action takes the same path as the send icon; returning true marks
        // the action as handled, and any other action is left to the default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener when (actionId) {
                EditorInfo.IME_ACTION_SEND -> {
                    onClickSend()
                    true
                }
                else -> false
            }
        }
        watcher = MyTextWatcher()
        editText.addTextChangedListener(watcher)

    }

    /**
     * Needs isSimpleUser, so it runs from injectMe after injection. The emoji icon shows only when
     * neither comments mode nor a simple user applies.
     */
    private fun initViews() {
        val predicate = !isComments && !isSimpleUser.isSimpleUser
        UIUtils.changeVisibility(iconEmoji, predicate)
        if (isSimpleUser.isSimpleUser) {
            editText.setHint(R.string.chat_inputbar_msg_hint_disabled)
            // Returning true for every touch keeps the field from taking focus or text; only
            // ACTION_DOWN opens the sign-in dialog, so a single gesture shows it once.
            editText.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) presenter.showSignInDialog()
                true
            }
            UIUtils.changeVisibility(iconSend, false)
            editText.setBackgroundResource(R.drawable.chat_inputbar_edittext_bg_disabled)
        } else {
            editText.setHint(R.string.chat_inputbar_msg_hint)
        }
    }

    override fun showFrags(flags: List<CommentFlagDto>) {

        MaterialDialog.Builder(context)
                .title(R.string.dialog_flag_title)
                .items(flags)
                .itemsCallbackSingleChoice(-1, { _, _, which, _ ->
                    presenter.chooseFlag(flags[which].id)
                    return@itemsCallbackSingleChoice true
                })
                .positiveText(R.string.dialog_flag_positive_btn)
                .negativeText(R.string.dialog_flag_negative_btn)
                .onNegative({ _, _ -> presenter.abortDialog() })
                .autoDismiss(true)
                .build()
                .show()
    }

    override fun showEditCommentDialog(value: String) {
        MaterialDialog.Builder(context)
                .title(R.string.edit_comment_title)
                .input(null, value, false, { _, input ->
                    presenter.changeComment(input.toString())
                })
                .positiveText(R.string.edit_comment_save)
                .negativeText(R.string.edit_comment_cancel)
                .onNegative({ _, _ -> presenter.abortDialog() })
                .autoDismiss(true)
                .build()
                .show()
    }


    /**
     * Clearing the field after handing off the text fires MyTextWatcher, which hides the send icon
     * again.
     */
    internal fun onClickSend() {
        presenter.sendMessage(editText.text.toString())
        editText.setText("")
    }


    /**
     * The adapter's items are replaced as a whole. In chat mode the list jumps to the last item,
     * for example position 4 for five messages; the empty view shows only when the list is empty.
     */
    override fun bindMsg(models: List<MsgModel>) {
        chatAdapter.items = models
        if (!isComments) {
            recyclerView.scrollToPosition(models.size - 1)
        }
        UIUtils.changeVisibility(emptyView, models.isEmpty())
    }

    override fun showBindReaction(value: List<ReactionsModel>) {

        // With four reactions, slots 1 to 4 get an image and an id tag and slots 5 and 6 are
        // hidden.
        reactionIds.forEachIndexed { index, i ->
            val view = findViewById<ImageView>(i)
            if (index < value.size) {
                val reactionsModel = value[index]
                imageLoader.load(reactionsModel.imageUrl)
                        .height(view.resources.getDimensionPixelSize(R.dimen.chat_inputbar_likes_image_size))
                        .into(view)
                view.tag = reactionsModel.id
            } else {
                UIUtils.changeVisibility(view, false)
            }

        }

    }

    /**
     * Each call returns a new object, but every one of them toggles the same progress view.
     */
    override fun getSendMessageProgress(): IProgressState {
        return object : IProgressState {
            override fun hideProgress() {
                UIUtils.changeVisibility(progressbarChatwidgetSendmsg, false)
            }

            override fun showProgress() {
                UIUtils.changeVisibility(progressbarChatwidgetSendmsg, true)
            }
        }
    }

    fun showKeyboard() {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_FORCED asks the input method to open even though focus alone might not bring it up.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY)
    }


    /**
     * Injection must come first, because the adapter, the keyboard setup through the host
     * container and initViews all read injected fields.
     */
    override fun injectMe(component: ChatScreenComponent) {
        component.inject(this)
        recyclerView.adapter = chatAdapter
        hostContcainer.initKeyboard(editText, iconEmoji)
        initViews()
    }

    /**
     * Only onTextChanged does work here: it shows the send icon while the field has text and hides
     * it when the field is empty.
     */
    private inner class MyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            UIUtils.changeVisibility(iconSend, s.isNotEmpty())
        }

        override fun afterTextChanged(s: Editable) {
        }
    }
}
