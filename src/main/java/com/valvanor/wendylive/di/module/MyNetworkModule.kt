/*
 * Provides the app-wide OkHttpClient through the library NetworkModule. The client has one-minute
 * connect, read and write timeouts. One network interceptor adds JSON Accept and protocol-version
 * headers, plus a bearer Authorization header when a token exists.
 */
package com.valvanor.wendylive.di.module

import com.github.norvorio.di.modules.NetworkModule
import com.valvanor.wendylive.player.business.TokenWrapper

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Interceptor
import okhttp3.OkHttpClient

@Module
class MyNetworkModule {

  private val module: NetworkModule

  init {
    val networkInterceptors = listOf(urlChangeInterceptor())

    module = NetworkModule(networkInterceptors, object : NetworkModule.BuilderProcessor {
      override fun handle(builder: OkHttpClient.Builder) {
        builder
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
      }
    })

  }

  /**
   * This is assigned only in provideOkHttpClient. If the interceptor ran before that, reading the
   * lateinit property would throw UninitializedPropertyAccessException.
   */
  private lateinit var token: TokenWrapper

  @Provides
  @Singleton
  fun provideOkHttpClient(token: TokenWrapper): OkHttpClient {
    this.token = token
    return module.provideOkHttpClient()
  }

  private fun urlChangeInterceptor(): Interceptor {
    return Interceptor { chain ->
      val original = chain.request()

      // build new request
      val requestBuilder = original.newBuilder()
      requestBuilder.addHeader("Accept", "application/json")
      requestBuilder.addHeader("App-Protocol-Version", "25")

      // The token is read on every request, so a token set later is used without rebuilding the
      // client; a null or empty token sends no Authorization header.
      val authToken = token.token
      if (!authToken.isNullOrEmpty()) {
        requestBuilder.addHeader("Authorization", "bearer $authToken")
      }

      // build new request
      val request = requestBuilder.build()
      // start chain
      chain.proceed(request)
    }
  }



}
