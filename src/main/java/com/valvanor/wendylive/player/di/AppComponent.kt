/*
 * Declares the application-wide singleton Dagger graph, assembled from the listed modules plus a
 * nested module that supplies Resources, a plain Gson and DPUtilsImpl. Getters inherited from
 * AppCoreComponent and CommonComponent, plus provideBackportActions and getRetrofit, make these
 * bindings visible to dependent components such as OldActivityComponent, which can reach only what
 * is exposed here.
 */
package com.valvanor.wendylive.player.di

import android.content.Context
import android.content.res.Resources
import com.github.norvorio.datalayer.providers.DPUtilsImpl
import com.github.norvorio.di.AppCoreComponent
import com.github.norvorio.di.modules.AppModule
import com.github.norvorio.di.modules.CoreProvidersModule
import com.github.norvorio.di.modules.DevModule
import com.github.norvorio.di.modules.EventBusModule
import com.github.norvorio.di.modules.ImageLoaderModule
import com.github.norvorio.domainlayer.providers.DPUtils
import com.google.gson.Gson
import com.valvanor.wendylive.di.module.MyNetworkModule
import com.valvanor.wendylive.player.business.BackportActions
import com.valvanor.wendylive.player.di.modules.ZApiModule
import dagger.Component
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Singleton
@Component(
    modules =
    [
        AppModule::class,
        MyNetworkModule::class,
        DevModule::class,
        EventBusModule::class,
        ImageLoaderModule::class,
        CoreProvidersModule::class,
        UserInfoModule::class,
        ZApiModule::class,
        AppComponent.AppLocalModule::class

    ]
)
interface AppComponent : AppCoreComponent, CommonComponent {
    @Module
    class AppLocalModule {
        @Provides
        @Singleton
        fun getResources(context: Context): Resources {
            // Taken from whatever Context the graph binds, so it follows that context's
            // configuration at creation time.
            return context.resources
        }

        @Provides
        @Singleton
        fun getGson(): Gson {
            // This Gson has no Date adapter; the Retrofit converter builds its own Gson in
            // ZApiModule with GsonDateDeSerializer.
            return Gson()
        }

        @Provides
        @Singleton
        fun getDPUtilsImpl(): DPUtils {
            return DPUtilsImpl()
        }
    }

    /**
     * Satisfied by UserInfoModule, which hands back the callback's instance.
     */
    fun provideBackportActions(): BackportActions

    fun getRetrofit(): Retrofit
}
