package com.github.norvorio.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Scope of a screen component: a binding marked with it lives as long as that component.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerScreen {
}
