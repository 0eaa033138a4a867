/*
 * Live-stream room screen: it reads a stream id from its arguments and builds a
 * StreamRoomScreenComponent in live mode. Then it hands child components to its widgets. The chat
 * and live reaction widgets share one chat component. The player widget gets its own player
 * component. Both child components depend on this screen's component, and the info widget is
 * attached without a separate component.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import android.os.Bundle
import android.view.View
import com.github.norvorio.presentationlayer.fragments.core.DaggerBaseFragment
import com.valvanor.R
import com.valvanor.wendylive.di.ActivityComponent
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.ChatWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.chat.DaggerChatScreenComponent
import com.valvanor.wendylive.player.ui.screen.streamroom.info.InfoStreamWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.livelikes.LiveReactionWidget
import com.valvanor.wendylive.player.ui.screen.streamroom.player.DaggerPlayerScreenComponent
import com.valvanor.wendylive.player.ui.screen.streamroom.player.PlayerWidget
import com.valvanor.wendylive.tools.bindView

class StreamRoomScreenFragment : DaggerBaseFragment<StreamRoomPresenter, StreamRoomScreenComponent>(), StreamRoomView {

    val chatWidget: ChatWidget by bindView(R.id.chat_widget)
    val playerWidget: PlayerWidget by bindView(R.id.player_widget)
    val streamWidget: InfoStreamWidget by bindView(R.id.info_stream_widget)
    val liveReactionWidget: LiveReactionWidget by bindView(R.id.player_livereaction)

    override fun getLayoutId(): Int {
        return R.layout.layout_streamroomscreen_fragment
    }

    override fun onCreateView(view: View, savedInstanceState: Bundle?) {
        val chatComp = DaggerChatScreenComponent.builder()
                .streamRoomScreenComponent(component)
                .build()
        attachCustomView(chatWidget, chatComp)
        // Both widgets attached with chatComp share its scoped objects, because one component
        // instance serves them.
        attachCustomView(liveReactionWidget, chatComp)
        val playerComp = DaggerPlayerScreenComponent.builder()
                .streamRoomScreenComponent(component)
                .build()
        attachCustomView(playerWidget, playerComp)
        attachCustomView(streamWidget)
    }

    override fun createComponent(): StreamRoomScreenComponent {
        // Bundle.getInt returns 0 when KEY_ID was never put, so a fragment not created through
        // open gets id 0.
        val id: Int = arguments.getInt(KEY_ID)
        val activityComponent = getComponent(ActivityComponent::class.java)
        return DaggerStreamRoomScreenComponent.builder()
                .idModule(IdModule(id,0, false, true))
                .activityComponent(activityComponent)
                .build()
    }

    override fun injectMe(component: StreamRoomScreenComponent) {
        component.inject(this)
    }

    companion object {

        const val KEY_ID = "key_id"

        @JvmStatic
        fun open(id: Int): StreamRoomScreenFragment {
            val fragment = StreamRoomScreenFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
