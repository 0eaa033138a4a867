/*
 * Declares stream-list access: three observable StreamListWrapper feeds for future, favorite and
 * past streams, plus a one-shot vote on a video by id.
 */
package com.valvanor.Repository

import com.valvanor.rest.dto.VoteResultDto
import com.valvanor.wendylive.player.business.stremalist.StreamListWrapper

import io.reactivex.Observable
import io.reactivex.Single

interface StreamRepo  {

  fun observerFutureStreams():Observable<StreamListWrapper>

  fun observerFavoriteStreams():Observable<StreamListWrapper>

  fun observerPastStreams():Observable<StreamListWrapper>

  fun voteVideo(id: Int): Single<VoteResultDto>

}
