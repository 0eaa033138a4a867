/*
 * Contract for a stream's info, viewer count, online flag and share link.
 */
package com.valvanor.wendylive.player.business.infostream

import io.reactivex.Observable
import io.reactivex.Single

interface InfoStreamInteractor {

    fun loadInfo(): Single<InfoStreamModel>
    fun observerOnline(): Observable<Boolean>
    fun observerViewers(): Observable<Int>
    fun getShareLink(): Single<String>

}
