/*
 * Lists bindings shared by AppComponent and OldActivityComponent; Dagger implements each getter
 * from a bound provider, e.g. provideSimpleUser from UserInfoModule.
 */
package com.valvanor.wendylive.player.di

import android.content.res.Resources
import com.github.norvorio.domainlayer.providers.DPUtils
import com.google.gson.Gson
import com.valvanor.wendylive.player.business.SimpleUserWrapper
import com.valvanor.wendylive.player.business.UserInfoWrapper

interface CommonComponent {

    fun getGson(): Gson

    fun getResources(): Resources

    fun getDPUtilsImpl(): DPUtils

    fun provideCustomUserInfoAttr(): UserInfoWrapper

    fun provideSimpleUser(): SimpleUserWrapper
}
