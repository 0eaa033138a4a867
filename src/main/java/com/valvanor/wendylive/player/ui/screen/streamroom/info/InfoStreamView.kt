/*
 * Display contract the presenter fills: stream text, live flag, viewer count and a link to share.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.info

import com.github.norvorio.presentationlayer.fragments.core.BaseView

interface InfoStreamView : BaseView {
    fun bindInfo(title: String, description: String)
    fun bindOnline(isOnline: Boolean)
    fun bindViewers(count: Int)
    fun shareLink(link: String)
}
