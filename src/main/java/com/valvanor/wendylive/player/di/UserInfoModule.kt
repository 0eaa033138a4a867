/*
 * Binds user-related singletons for the app graph, all fed by one UserCallback given at
 * construction. The three wrappers each receive the callback, and BackportActions is taken
 * straight from it. The module has no default constructor, so it must be supplied with the
 * callback when AppComponent is built.
 */
package com.valvanor.wendylive.player.di

import com.valvanor.wendylive.player.business.BackportActions
import com.valvanor.wendylive.player.business.SimpleUserWrapper
import com.valvanor.wendylive.player.business.TokenWrapper
import com.valvanor.wendylive.player.business.UserInfoWrapper
import com.valvanor.wendylive.player.data.socket.models.CustomUserInfoAttr
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class UserInfoModule(val callback: UserCallback) {

    @Provides
    @Singleton
    fun provideCustomUserInfoAttr(): UserInfoWrapper {
        return UserInfoWrapper(callback)
    }

    @Provides
    @Singleton
    fun provideToken(): TokenWrapper {
        return TokenWrapper(callback)
    }

    @Provides
    @Singleton
    fun provideSimpleUser(): SimpleUserWrapper {
        return SimpleUserWrapper(callback)
    }

    @Provides
    @Singleton
    fun provideBackportActions(): BackportActions {
        // Read once: as a singleton, later changes to callback.backportActions are not seen by the
        // graph.
        return callback.backportActions
    }

    interface UserCallback {

        val userInfo: CustomUserInfoAttr

        val backportActions: BackportActions

        val token: String

        val isSimpleUser: Boolean
    }
}
