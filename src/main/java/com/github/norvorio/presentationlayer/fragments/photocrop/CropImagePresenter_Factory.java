/*
 * Builds CropImagePresenter objects by calling the no-argument constructor and then passing the
 * new object through the stored members injector, which sets its dependencies.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CropImagePresenter_Factory implements Factory<CropImagePresenter> {
  private final MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector;

  public CropImagePresenter_Factory(
      MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector) {
    assert cropImagePresenterMembersInjector != null;
    this.cropImagePresenterMembersInjector = cropImagePresenterMembersInjector;
  }

  @Override
  public CropImagePresenter get() {
    // Nothing is cached here, so each get returns a separate, newly injected presenter.
    return MembersInjectors.injectMembers(
        cropImagePresenterMembersInjector, new CropImagePresenter());
  }

  public static Factory<CropImagePresenter> create(
      MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector) {
    return new CropImagePresenter_Factory(cropImagePresenterMembersInjector);
  }
}
