/*
 * Exposes the callback's user info attributes; each property read calls the callback again, so the
 * value reflects its current state.
 */
package com.valvanor.wendylive.player.business

import com.valvanor.wendylive.player.data.socket.models.CustomUserInfoAttr
import com.valvanor.wendylive.player.di.UserInfoModule

class UserInfoWrapper(private val callback: UserInfoModule.UserCallback) {

    val userInfo: CustomUserInfoAttr
        get() = callback.userInfo
}
