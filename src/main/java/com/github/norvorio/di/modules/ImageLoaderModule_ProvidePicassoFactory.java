/*
 * Produces Picasso from the module, fetching the Context and then the OkHttpClient from their
 * providers on each get and passing both to providePicasso. Nothing is cached here, so each get
 * builds a new Picasso; reuse must come from the scope.
 */
package com.github.norvorio.di.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code ImageLoaderModule.providePicasso}. */
public final class ImageLoaderModule_ProvidePicassoFactory implements Factory<Picasso> {
  private final ImageLoaderModule module;
  private final Provider<Context> contextProvider;
  private final Provider<OkHttpClient> clientProvider;

  /**
   * Only stores the providers, so none of them is invoked until get.
   */
  public ImageLoaderModule_ProvidePicassoFactory(ImageLoaderModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public Picasso get() {
    return Preconditions.checkNotNull(
        module.providePicasso(contextProvider.get(), clientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Picasso> create(ImageLoaderModule module, Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider) {
    return new ImageLoaderModule_ProvidePicassoFactory(module, contextProvider, clientProvider);
  }
}
