/*
 * Contract for switching tabs, refreshing, and observing the stream list and block-drawer signals.
 */
package com.valvanor.wendylive.player.business.stremalist

import io.reactivex.Observable

interface StreamListInteractor {
    fun observeBlockDrawer(): Observable<Any>
    fun switchTab(tab: StreamTab): Any
    fun observeStreamList(): Observable<StreamListWrapper>
    fun refresh()
}
