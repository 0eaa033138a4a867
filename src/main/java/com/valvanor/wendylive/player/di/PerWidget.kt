/*
 * Dagger scope annotation; scoped bindings get one instance per component carrying it.
 */
package com.valvanor.wendylive.player.di

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerWidget
