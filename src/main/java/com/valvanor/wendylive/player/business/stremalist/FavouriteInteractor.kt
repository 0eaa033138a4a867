/*
 * Contract for voting on a stream item, emitting the updated item.
 */
package com.valvanor.wendylive.player.business.stremalist

import io.reactivex.Single

interface FavouriteInteractor {
    fun voteVideo(item: StreamListItem): Single<StreamListItem>
}
