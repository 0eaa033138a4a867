/*
 * Creates the LiveStreamApi proxy from the shared Retrofit once per activity component, so its
 * calls use ZApiModule's converter and call adapter.
 */
package com.valvanor.wendylive.player.di.modules

import com.github.norvorio.di.PerActivity
import com.valvanor.wendylive.player.data.rest.LiveStreamApi
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
@PerActivity
class RestModule {

    @Provides
    @PerActivity
    internal fun provideLoginApi(retrofit: Retrofit): LiveStreamApi {
        return retrofit.create(LiveStreamApi::class.java)
    }
}
