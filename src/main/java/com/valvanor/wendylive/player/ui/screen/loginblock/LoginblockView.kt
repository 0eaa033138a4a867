/*
 * Contract the login presenter uses to set the description from a string resource id.
 */
package com.valvanor.wendylive.player.ui.screen.loginblock

import com.github.norvorio.presentationlayer.fragments.core.BaseView

interface LoginblockView: BaseView {

    fun bindText(stringId: Int)

}
