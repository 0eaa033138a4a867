/*
 * Declares stream-info access: a one-shot model lookup by stream id, an Int viewer stream, and
 * optional link and preview strings.
 */
package com.valvanor.Repository

import com.valvanor.wendylive.player.business.infostream.InfoStreamModel

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

interface InfoStreamRepo {
    fun getInfoStream(streamId:Int): Single<InfoStreamModel>

    fun observerViewers(): Observable<Int>

    fun getCurrentLink(): Maybe<String>

    fun getVideoPreview(): Maybe<String>

}
