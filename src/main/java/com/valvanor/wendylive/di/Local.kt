/*
 * Binds the RxSocket interface to RxSocketIO with one instance per activity component, so
 * RxSocketIO itself must be obtainable from the graph.
 */
package com.valvanor.wendylive.di

import com.github.norvorio.di.PerActivity
import com.valvanor.wendylive.player.data.socket.RxSocket
import com.valvanor.wendylive.player.data.socket.RxSocketIO

import dagger.Binds
import dagger.Module

@Module
abstract class Local {
  @PerActivity
  @Binds
  abstract fun provideRxSocket(socket: RxSocketIO): RxSocket
}
