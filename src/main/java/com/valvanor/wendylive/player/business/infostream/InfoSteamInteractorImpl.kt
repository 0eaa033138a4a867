/*
 * Fetches info for the injected stream id and, on success, caches its share link so that
 * getShareLink can return it later. The viewer and online streams read the repository directly,
 * and the stream counts as online when it has more than zero viewers.
 */
package com.valvanor.wendylive.player.business.infostream

import com.valvanor.Repository.InfoStreamRepo
import com.valvanor.wendylive.player.di.Id

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class InfoSteamInteractorImpl @Inject constructor(@Id val streamId: Int,
                                                  val infoRepo: InfoStreamRepo) : InfoStreamInteractor{

    var shareLink: String? = null

    override fun loadInfo(): Single<InfoStreamModel> =
            infoRepo.getInfoStream(streamId)
              .doOnSuccess {
                  shareLink = it.shareLink
              }

    override fun observerViewers(): Observable<Int> =
            infoRepo.observerViewers()

    override fun observerOnline(): Observable<Boolean> =
            infoRepo.observerViewers().map { 0 < it }

    /**
     * Returns an empty string until a loadInfo call has succeeded, or when the loaded link is
     * null.
     */
    override fun getShareLink(): Single<String> = Single.just(shareLink?:"")

}
