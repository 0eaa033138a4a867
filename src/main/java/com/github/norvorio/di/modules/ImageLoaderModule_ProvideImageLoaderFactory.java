/*
 * Supplies ImageLoader by taking a Picasso from its provider on each get and passing it to the
 * module, so Picasso is fetched at call time, not at construction. A null from the module throws
 * NullPointerException with the message given.
 */
package com.github.norvorio.di.modules;

import com.github.norvorio.presentationlayer.resolution.ImageLoader;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/** A {@link Factory} for {@code ImageLoaderModule.provideImageLoader}. */
public final class ImageLoaderModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  private final ImageLoaderModule module;
  private final Provider<Picasso> picassoProvider;

  public ImageLoaderModule_ProvideImageLoaderFactory(ImageLoaderModule module, Provider<Picasso> picassoProvider) {
    // These asserts run only with assertions on; in a normal run nulls pass through unnoticed
    // until get.
    assert module != null;
    this.module = module;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public ImageLoader get() {
    return Preconditions.checkNotNull(
        module.provideImageLoader(picassoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageLoader> create(ImageLoaderModule module, Provider<Picasso> picassoProvider) {
    return new ImageLoaderModule_ProvideImageLoaderFactory(module, picassoProvider);
  }
}
