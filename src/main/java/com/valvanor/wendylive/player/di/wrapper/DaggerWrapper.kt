/*
 * Keeps one lazily built AppComponent, assembled from a network module, the stored UserInfoModule
 * and an AppModule on the application context. cleanAppComponent drops it, so the next
 * getAppComponent call builds a fresh one.
 */
package com.valvanor.wendylive.player.di.wrapper

import android.content.Context

import com.github.norvorio.di.modules.AppModule
import com.valvanor.wendylive.di.module.MyNetworkModule
import com.valvanor.wendylive.player.di.AppComponent
import com.valvanor.wendylive.player.di.DaggerAppComponent
import com.valvanor.wendylive.player.di.UserInfoModule

object DaggerWrapper {

    private var appComponent: AppComponent? = null
    private var userInfo: UserInfoModule? = null

    @JvmStatic
    fun getAppComponent(context: Context): AppComponent? {
        // setUserInfoModule must run before the first build, because userInfo!! throws
        // NullPointerException while it is still null.
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .myNetworkModule(MyNetworkModule())
                    .userInfoModule(userInfo!!)
                    .appModule(AppModule(context.applicationContext))
                    .build()
        }
        return appComponent
    }

    fun cleanAppComponent() {
        appComponent = null
    }

    @JvmStatic
    fun setUserInfoModule(listener: UserInfoModule.UserCallback) {
        userInfo = UserInfoModule(listener)
    }
}
