/*
 * Builds the app-wide Retrofit from a Gson converter that reads Date fields through
 * GsonDateDeSerializer, the injected OkHttpClient, and an RxJava2 call adapter. The converter and
 * Retrofit are each created once per singleton graph and shared by every API created from it.
 */
package com.valvanor.wendylive.player.di.modules

import com.google.gson.GsonBuilder
import com.valvanor.App
import com.valvanor.R
import com.valvanor.wendylive.player.data.utils.GsonDateDeSerializer
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@Singleton
class ZApiModule {

    @Provides
    @Singleton
    internal fun provideGsonConverterFactory(): GsonConverterFactory {
        // Only Date is customised; every other type keeps Gson's default handling.
        val gson = GsonBuilder()
            .registerTypeAdapter(Date::class.java, GsonDateDeSerializer())
            .create()

        return GsonConverterFactory.create(gson)
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(httpClient: OkHttpClient, gsonConverterFactory: GsonConverterFactory): Retrofit {
        // createWithScheduler subscribes each call on Schedulers.io(), so requests leave the
        // caller's thread unless the caller moves results elsewhere.
        val rxAdapter = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
        return Retrofit.Builder()
            // A setting (R.string.host): the app's server.
            .baseUrl(App.getInstance().getString(R.string.host))
            .addConverterFactory(gsonConverterFactory)
            .client(httpClient)
            .addCallAdapterFactory(rxAdapter)
            .build()
    }

}
