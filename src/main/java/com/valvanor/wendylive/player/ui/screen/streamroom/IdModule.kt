/*
 * Supplies screen-level Dagger bindings from four constructor values fixed when a room fragment
 * builds its component: two qualified integer ids, a date helper, a comment action manager and the
 * stream info repository. Every provider is @PerScreen, so one component instance hands out a
 * single shared object per binding. The isLive flag picks which implementation backs
 * InfoStreamRepo.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom

import com.github.norvorio.di.PerScreen
import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.valvanor.Repository.InfoStreamRepo
import com.valvanor.helper.DateHelper
import com.valvanor.wendylive.player.business.chat.CommentActionManager
import com.valvanor.wendylive.player.data.InfoLiveStreamRepoImpl
import com.valvanor.wendylive.player.data.InfoVideoStreamRepoImpl
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.di.Id
import com.valvanor.wendylive.player.di.IdSecond
import dagger.Module
import dagger.Provides

@Module
class IdModule(
        val id: Int,
        val video: Int,
        val past: Boolean,
        val isLive: Boolean) {

    @Provides
    @PerScreen
    @Id
    fun provideId(): Int {
        return id
    }

    @Provides
    @PerScreen
    @IdSecond
    fun provideVideoId(): Int {
        return video
    }

    @Provides
    @PerScreen
    fun provideDateHelper(): DateHelper {
        return DateHelper()
    }

    @Provides
    @PerScreen
    fun provideCommentActionManager(): CommentActionManager {
        return CommentActionManager()
    }

    // Live streams and recorded videos use different repository implementations
    @Provides
    @PerScreen
    fun provideInfoStreamRepo(socket : RxSocket,
                              rest: LiveStreamApi,
                              dpUtils: DPUtils,
                              provider: SchedulersProvider,
                              manager: GlobalSubscriptionManager): InfoStreamRepo {
        if (isLive) {
            return InfoLiveStreamRepoImpl(socket, rest,
                    dpUtils, provider)
        } else {
            // Only this branch uses past and the GlobalSubscriptionManager; the live repository is
            // built from the four shared dependencies alone.
            return InfoVideoStreamRepoImpl(socket, rest,
                    dpUtils, provider, past, manager)
        }
    }
}
