/*
 * Exposes the callback's nullable token, fetched anew on each read rather than cached.
 */
package com.valvanor.wendylive.player.business

import com.valvanor.wendylive.player.di.UserInfoModule

class TokenWrapper(private val callback: UserInfoModule.UserCallback) {

    val token: String?
        get() = callback.token
}
