/*
 * Recorded-video room screen: open stores a stream id, a video id and whether the state is PAST in
 * the arguments. createComponent reads them back to build a StreamRoomScreenComponent in non-live
 * mode. onCreateView then attaches three widgets. The player widget gets a player component and
 * the info widget is attached alone. The chat widget gets a chat component configured by
 * ChatScreenModule(false). Unlike the live room, this screen has no live reaction widget.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import android.os.Bundle
import android.view.View
import com.github.norvorio.presentationlayer.fragments.core.DaggerBaseFragment
import com.valvanor.R
import com.valvanor.wendylive.di.ActivityComponent
import com.valvanor.wendylive.player.business.stremalist.StreamState
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.ChatScreenModule
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.ChatWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.DaggerChatScreenComponent
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.player.DaggerPlayerScreenComponent
import com.valvanor.wendylive.player.ui.screen.streamroom.player.PlayerWidget
import com.valvanor.wendylive.tools.bindView

class VideoRoomScreenFragment: DaggerBaseFragment<StreamRoomPresenter, StreamRoomScreenComponent>(), StreamRoomView {

    val chatWidget: ChatWidget by bindView(R.id.chat_widget)
    val playerWidget: PlayerWidget by bindView(R.id.player_widget)
    val streamWidget: InfoStreamWidget by bindView(R.id.info_stream_widget)

    override fun getLayoutId(): Int {
        return R.layout.layout_videoroomscreen_fragment
    }

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        val playerComp = DaggerPlayerScreenComponent.builder()
                .streamRoomScreenComponent(component)
                .build()
        attachCustomView(playerWidget, playerComp)
        attachCustomView(streamWidget)
        val chatComp = DaggerChatScreenComponent.builder()
                .streamRoomScreenComponent(component)
                .chatScreenModule(ChatScreenModule(false))
                .build()
        attachCustomView(chatWidget, chatComp)

    }

    override fun createComponent(): StreamRoomScreenComponent {
        // Missing keys read as 0 for both ids and false for past, so the video repository would
        // then be built with past false.
        val id: Int = arguments.getInt(KEY_ID)
        val videoId: Int = arguments.getInt(KEY_VIDEO_ID)
        val isPast = arguments.getBoolean(KEY_PAST)

        val activityComponent = getComponent(ActivityComponent::class.java)
        return DaggerStreamRoomScreenComponent.builder()
                .idModule(IdModule(id, videoId, isPast,false))
                .activityComponent(activityComponent)
                .build()
    }

    override fun injectMe(component: StreamRoomScreenComponent) {
        component.inject(this)
    }

    companion object {

        const val KEY_ID = "key_id"
        const val KEY_VIDEO_ID = "key_wideo_id"
        const val KEY_PAST = "key_past"

        @JvmStatic
        fun open(id: Int, videoId : Int, state: StreamState): VideoRoomScreenFragment {
            val fragment = VideoRoomScreenFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_ID, id)
            bundle.putInt(KEY_VIDEO_ID, videoId)
            // Only StreamState.PAST stores true; every other StreamState value stores false.
            bundle.putBoolean(KEY_PAST, state== StreamState.PAST)
            fragment.arguments = bundle
            return fragment
        }
    }
}
