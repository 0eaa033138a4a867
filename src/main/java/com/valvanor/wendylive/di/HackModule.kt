/*
 * Feeds an externally created HostContainer into the activity graph, so the module must receive
 * that instance when the component is built.
 */
package com.valvanor.wendylive.di

import com.github.norvorio.di.PerActivity
import com.valvanor.wendylive.ui.main.HostContainer

import dagger.Module
import dagger.Provides

@Module
class HackModule(private val hostContainer: HostContainer) {

  @PerActivity
  @Provides
  fun provideActivity(): HostContainer {
    return hostContainer
  }
}
