/*
 * Supplies the chat widget's mode-dependent objects. The isRealTimeChat flag, set at construction,
 * chooses both the adapter and the repository. Real-time mode pairs ChatAdapter with ChatRepoImpl,
 * and comment mode pairs CommentAdapter with CommentRepoImpl. The comment interactor is chosen
 * separately, by whether the user is a simple user.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat

import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.github.norvorio.presentationlayer.fragments.core.MySimpleBaseAdapter
import com.github.norvorio.presentationlayer.resolution.ImageLoader
import com.github.norvorio.utils.bus.Bus
import com.valvanor.Repository.ChatRepo
import com.valvanor.helper.DateHelper
import com.valvanor.wendylive.player.business.SimpleUserWrapper
import com.valvanor.wendylive.player.business.chat.CommentActionInteractor
import com.valvanor.wendylive.player.business.chat.CommentActionInteractorGuestImpl
import com.valvanor.wendylive.player.business.chat.CommentActionInteractorImpl
import com.valvanor.wendylive.player.business.chat.CommentActionManager
import com.valvanor.wendylive.player.business.chat.MsgModel
import com.valvanor.wendylive.player.data.ChatRepoImpl
import com.valvanor.wendylive.player.data.CommentRepoImpl
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.di.Id
import com.valvanor.wendylive.player.di.PerWidget
import com.valvanor.wendylive.player.repository.CommentActionsDp
import dagger.Module
import dagger.Provides

@Module
class ChatScreenModule (val isRealTimeChat:Boolean=true){

    @PerWidget
    @Provides
    fun provideCommentActionInteractor(
                                       isSimpleUser: SimpleUserWrapper,
                                       bus: Bus,
                                       actionDp: CommentActionsDp,
                                       provider: SchedulersProvider,
                                       chatRepo: ChatRepo,
                                       commentActionManager: CommentActionManager,
                                       globManager: GlobalSubscriptionManager): CommentActionInteractor {
        // Simple users get the guest implementation, built from the bus alone. Every other user
        // gets the full implementation. On the guest path the other parameters go unused, though
        // Dagger still supplies them.
        return if (isSimpleUser.isSimpleUser){
            CommentActionInteractorGuestImpl(bus)
        }else{
            CommentActionInteractorImpl(actionDp,provider,commentActionManager,chatRepo,globManager)
        }
    }

    @PerWidget
    @Provides
    fun provideAdapter(
                        imageLoader: ImageLoader,
                        chatFormatter: ChatFormatter,
                        dateHelper: DateHelper,
                        chatInteractor: CommentActionInteractor
    ): MySimpleBaseAdapter<MsgModel,*> {
        // Both adapters are constructed by hand here, so their own PerWidget and Inject
        // annotations play no part and the scope comes from this method. In real-time mode the
        // date helper and comment interactor are still created, because Dagger resolves every
        // parameter before the call.
        return if (isRealTimeChat) ChatAdapter(imageLoader,chatFormatter) else CommentAdapter(imageLoader, dateHelper, chatInteractor)
    }

    @PerWidget
    @Provides
    fun provideChatRepo(
                        @Id id:Int,
                        socket: RxSocket,
                        rest: LiveStreamApi,
                        dpUtils: DPUtils,
                        manager: GlobalSubscriptionManager): ChatRepo {
        // Only CommentRepoImpl reads the Id value, and only ChatRepoImpl uses the socket.
        return if (isRealTimeChat) ChatRepoImpl(socket,rest,dpUtils) else CommentRepoImpl(id,rest,dpUtils,manager)
    }

}
