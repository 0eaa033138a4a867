/*
 * Runtime-retained Dagger qualifier that separates bindings of one type.
 */
package com.valvanor.wendylive.player.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class IdSecond
