/*
 * Screen contract: bind renders stream items, and showBlock opens the block panel.
 */
package com.valvanor.wendylive.player.ui.screen.streamlist

import com.github.norvorio.presentationlayer.fragments.core.BaseView
import com.valvanor.wendylive.player.business.stremalist.StreamListItem

interface StreamListView : BaseView {

    fun bind(list: List<StreamListItem>)
    fun showBlock()
}
