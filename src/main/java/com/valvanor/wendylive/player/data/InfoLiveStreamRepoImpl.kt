/*
 * Serves a live stream's data: viewer counts from the socket, details over REST on the IO
 * scheduler, a preview image URL and a playback link. Mapping a getInfoStream result pushes the
 * image URL into create and stores id, so getVideoPreview and getCurrentLink depend on that map
 * having run. Until then getVideoPreview waits for the first URL.
 */
package com.valvanor.wendylive.player.data

import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.valvanor.App
import com.valvanor.R
import com.valvanor.Repository.InfoStreamRepo
import com.valvanor.wendylive.player.business.infostream.InfoStreamModel
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.rest.StreamEntity
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.data.socket.models.ViewersInfoSocketMessage

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class InfoLiveStreamRepoImpl @Inject constructor(val socket: RxSocket,
                                                 val rest: LiveStreamApi,
                                                 val dpUtils: DPUtils,
                                                 val provider: SchedulersProvider) : InfoStreamRepo {
    /**
     * Holds the latest image URL, and a BehaviorSubject replays it to later subscribers, so
     * getVideoPreview gets it whether it subscribes before or after the fetch.
     */
    val create: BehaviorSubject<String> = BehaviorSubject.create()
    var id: Int? = null

    /**
     * Subscribes to socket.open(), keeps only viewer messages and destructures the count from each
     * message's first component.
     */
    override fun observerViewers(): Observable<Int> = socket.open()
            .ofType(ViewersInfoSocketMessage::class.java)
            .map { (viewer) -> viewer }

    override fun getInfoStream(streamId: Int): Single<InfoStreamModel> {
        return rest.futureStreamById(streamId)
                .subscribeOn(provider.io())
                .compose(dpUtils.handleAnswer<StreamEntity>())
                .map {
                    // For example, imagesFolder "f" and image "a.jpg" give "f/a.jpg".
                    val imageUrl = it.imagesFolder + "/" + it.image
                    create.onNext(imageUrl)
                    id = it.id
                    InfoStreamModel(it.title, it.description, it.video?.shareLink)
                }
    }

    override fun getVideoPreview(): Maybe<String> = create.firstElement()

    override fun getCurrentLink(): Maybe<String> {
        // Until getInfoStream has mapped a stream, id is null and the link is built with 0.
        // A setting (R.string.live_stream_url): the live streams' server.
        return Maybe.just("${App.getInstance().getString(R.string.live_stream_url)}/${id ?:0}_src")
    }
}
