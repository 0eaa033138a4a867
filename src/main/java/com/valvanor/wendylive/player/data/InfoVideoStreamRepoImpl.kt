/*
 * Serves recorded or upcoming stream data through the same InfoStreamRepo interface. When past is
 * set it uses the past-stream endpoint through createCached; otherwise it uses the future-stream
 * endpoint. There are no live viewers, so observerViewers emits -1 once. Mapping the result
 * records the preview URL and the video link, which getVideoPreview and getCurrentLink then
 * return.
 */
package com.valvanor.wendylive.player.data

import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.GlobalSubscriptionManager
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.valvanor.Repository.InfoStreamRepo
import com.valvanor.wendylive.player.business.infostream.InfoStreamModel
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.socket.RxSocket

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class InfoVideoStreamRepoImpl(val socket: RxSocket,
                              val rest: LiveStreamApi,
                              val dpUtils: DPUtils,
                              val provider: SchedulersProvider,
                              val past: Boolean,
                              val manager: GlobalSubscriptionManager) : InfoStreamRepo {


    val create: BehaviorSubject<String> = BehaviorSubject.create()
    private var videoLink: String? = null

    override fun observerViewers(): Observable<Int> = Observable.just(-1)

    override fun getVideoPreview(): Maybe<String> = create.firstElement()

    override fun getInfoStream(streamId: Int): Single<InfoStreamModel> {
        val pastStream = rest.pastStreamById(streamId)
                .compose(dpUtils.handleAnswer())
                .toObservable()
        return when {
            // The key joins a prefix with the id, so id 7 gives "pastStreamById7" and each past
            // stream has its own key. pastStream is subscribed only on this branch.
            past -> manager.createCached("pastStreamById" + streamId, pastStream)
            else -> rest.futureStreamById(streamId)
                    .compose(dpUtils.handleAnswer())
                    .toObservable()
        }.subscribeOn(provider.io()).map {
            val imageUrl = it.imagesFolder + "/" + it.image
            create.onNext(imageUrl)
            videoLink = it.video?.videoLink
            InfoStreamModel(it.title, it.description, it.video?.shareLink)
        }.firstOrError()
    }

    override fun getCurrentLink(): Maybe<String> {
        return when {
            // Returns empty until a mapped result has set a non-empty videoLink.
            videoLink.isNullOrEmpty() -> Maybe.empty()
            else -> Maybe.just(videoLink)
        }
    }
}
