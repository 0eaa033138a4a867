/*
 * Exposes the callback's isSimpleUser flag, re-read from the callback on every access.
 */
package com.valvanor.wendylive.player.business

import com.valvanor.wendylive.player.di.UserInfoModule

class SimpleUserWrapper(private val callback: UserInfoModule.UserCallback) {

    val isSimpleUser: Boolean
        get() = callback.isSimpleUser
}
