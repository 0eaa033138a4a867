/*
 * Fetches past, future and favorite stream lists from the REST API as observables of wrapped list
 * items, and sends votes for videos. Each list call runs through the shared config pipeline: the
 * request is subscribed on the io scheduler, then the response goes through handleAnswer, is
 * reduced to its streams, and is mapped to StreamListItem values. A stub entry is optionally
 * added, then the list goes through the loader and is wrapped in StreamListWrapper. All three list
 * observables share the single loader instance.
 */
package com.valvanor.wendylive.player.data

import com.github.norvorio.datalayer.tools.RxLoadWrapperHolder
import com.github.norvorio.domainlayer.providers.DPUtils
import com.github.norvorio.domainlayer.providers.SchedulersProvider
import com.github.norvorio.presentationlayer.utils.RxUtils
import com.valvanor.Repository.StreamRepo
import com.valvanor.rest.dto.VoteResultDto
import com.valvanor.wendylive.player.business.stremalist.StreamListItem
import com.valvanor.wendylive.player.business.stremalist.StreamListWrapper
import com.valvanor.wendylive.player.business.stremalist.StreamState
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import com.valvanor.wendylive.player.data.rest.StreamEntity
import com.valvanor.wendylive.player.data.rest.StreamResponse
import com.valvanor.wendylive.player.data.rest.VoteBody
import com.valvanor.wendylive.player.data.rest.WendyResponse
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.functions.Function
import javax.inject.Inject

class StreamRepoImpl @Inject constructor(
        val rest: LiveStreamApi,
        val dpUtils: DPUtils,
        val provider: SchedulersProvider
) : StreamRepo {


    override fun voteVideo(id: Int): Single<VoteResultDto> {
        // The id is wrapped in a VoteBody; the request runs on the io scheduler and its response
        // passes through handleAnswer before reaching the caller.
        return rest.voteStream(VoteBody(id)).subscribeOn(provider.io()).compose(dpUtils.handleAnswer())
    }

    /**
     * One holder per repository instance, so past, future and favorite pipelines all compose
     * through the same loader.
     */
    private val loader = RxLoadWrapperHolder.create<List<StreamListItem>>()


    override fun observerPastStreams(): Observable<StreamListWrapper> {
        // Requests a fixed page of 50 items at offset 0; no further pages are requested here.
        return config(rest.pastStreams(50, 0), dpUtils.handleAnswer(), mapPast())
    }

    /**
     * A missing video yields zero comments and votes, isFavorite false and videoId 0; previewUrl
     * joins folder and file, e.g. "img" and "a.jpg" give "img/a.jpg".
     */
    private fun mapPast() = RxUtils.mapList<StreamEntity, StreamListItem>(Function {
        StreamListItem(
                id = it.id,
                title = it.title,
                previewUrl = "${it.imagesFolder}/${it.image}",
                comments = it.video?.commentsCount ?: 0,
                favorite = it.video?.votes ?: 0,
                date = it.createdAt,
                state = StreamState.PAST,
                isFavorite = it.video?.voted ?: false,
                videoId = it.video?.id ?: 0
        )
    })

    override fun observerFutureStreams(): Observable<StreamListWrapper> {
        // The date comes from plannedAt, and only a status exactly equal to "live" gives LIVE.
        // isFavorite is always false, and stub is true, so this list gets the placeholder.
        return config(rest.futureStreams(50, 0), dpUtils.handleAnswer(), RxUtils.mapList<StreamEntity, StreamListItem>(Function {
            StreamListItem(
                    id = it.id,
                    title = it.title,
                    previewUrl = "${it.imagesFolder}/${it.image}",
                    comments = it.video?.commentsCount ?: 0,
                    favorite = it.video?.votes ?: 0,
                    date = it.plannedAt,
                    state = if (it.status == "live") StreamState.LIVE else StreamState.FUTURE,
                    isFavorite = false,
                    videoId = it.video?.id ?: 0
            )
        }), true)
    }


    /**
     * The order matters: streams must be mapped to items before the stub is inserted, and both
     * must happen before the loader and wrapping steps.
     */
    private fun config(single: Single<WendyResponse<StreamResponse>>, dataTransformer: SingleTransformer<in WendyResponse<StreamResponse>, StreamResponse>, mapper: ObservableTransformer<List<StreamEntity>, List<StreamListItem>>,stub: Boolean=false): Observable<StreamListWrapper> {
        return single
                .subscribeOn(provider.io())
                .compose(dataTransformer)
                .toObservable()
                .map { it.streams }
                .compose(mapper)
                .map {
                    if (stub) {
                        // Stub live item placed at the top of the list
                        it.toMutableList().apply {
                            // The list is copied before insertion, so the stub at index 0 comes
                            // ahead of every fetched item and the mapped list itself is not
                            // modified.
                            add(0,
                                    StreamListItem(
                                            id = -1,
                                            previewUrl = "http://cdn-img.example/stream_placeholder.jpg",
                                            state = StreamState.LIVE
                                    )
                            )
                        }.toList()
                    } else {
                        it
                    }
                }
                .compose(loader.modifySingle())
                .map {
                    StreamListWrapper(wrapper = it)
                }
    }

    override fun observerFavoriteStreams(): Observable<StreamListWrapper> {
        // Reuses mapPast, so favorite items are marked PAST and take their date from createdAt.
        return config(rest.pastFavoriteStreams(50, 0), dpUtils.handleAnswer(), mapPast())
    }
}
