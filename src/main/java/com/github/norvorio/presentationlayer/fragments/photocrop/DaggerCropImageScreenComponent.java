/*
 * Wires the crop screen's injection graph from a single ActivityCoreComponent. builder collects
 * that component, and build refuses to go on without it. The private constructor then runs
 * initialize once to create every provider and injector. Six small adapter classes turn getter
 * calls on the activity component into Provider objects. These feed a presenter injector, then a
 * presenter factory, and finally the fragment injector. Every dependency is fetched from the
 * activity component when a fragment is injected, not when the component is built.
 */
package com.github.norvorio.presentationlayer.fragments.photocrop;

import android.support.annotation.Nullable;

import com.github.norvorio.di.ActivityCoreComponent;
import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.activities.BaseActivityView;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;
import com.github.norvorio.presentationlayer.resolution.navigation.NavigationResolver;
import com.github.norvorio.presentationlayer.resolution.toolbar.IToolbar;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCropImageScreenComponent implements CropImageScreenComponent {
  /**
   * Each field is assigned only inside initialize, which the constructor calls once. They
   * therefore stay fixed for the life of the component.
   */
  private Provider<UIResolver> getUIResolverProvider;

  private Provider<NavigationResolver> getNavigationResolverProvider;

  private Provider<SchedulersProvider> getSchedulersProvider;

  private Provider<ThrowableResolver> getThrowableResolverProvider;

  private MembersInjector<CropImagePresenter> cropImagePresenterMembersInjector;

  private Provider<CropImagePresenter> cropImagePresenterProvider;

  private Provider<IToolbar> getIToolbarProvider;

  private Provider<BaseActivityView> provideBaseActivityViewProvider;

  private MembersInjector<CropImageFragment> cropImageFragmentMembersInjector;

  private DaggerCropImageScreenComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each create call receives the current field values. A
   * provider must be assigned before the line that passes it on; for example, moving the presenter
   * injector below the factory would give the factory a null injector.
   */
  private void initialize(final Builder builder) {

    this.getUIResolverProvider =
        new com_github_norvorio_di_ActivityCoreComponent_getUIResolver(
            builder.activityCoreComponent);

    this.getNavigationResolverProvider =
        new com_github_norvorio_di_ActivityCoreComponent_getNavigationResolver(
            builder.activityCoreComponent);

    this.getSchedulersProvider =
        new com_github_norvorio_di_ActivityCoreComponent_getSchedulersProvider(
            builder.activityCoreComponent);

    this.getThrowableResolverProvider =
        new com_github_norvorio_di_ActivityCoreComponent_getThrowableResolver(
            builder.activityCoreComponent);

    // The presenter injector reuses the same UI resolver provider that the fragment injector
    // receives below. Both go back to the activity component for it on each get.
    this.cropImagePresenterMembersInjector =
        CropImagePresenter_MembersInjector.create(
            getSchedulersProvider, getUIResolverProvider, getThrowableResolverProvider);

    // This factory builds a new presenter on each get, so every injected fragment receives its own
    // presenter.
    this.cropImagePresenterProvider =
        CropImagePresenter_Factory.create(cropImagePresenterMembersInjector);

    this.getIToolbarProvider =
        new com_github_norvorio_di_ActivityCoreComponent_getIToolbar(
            builder.activityCoreComponent);

    this.provideBaseActivityViewProvider =
        new com_github_norvorio_di_ActivityCoreComponent_provideBaseActivityView(
            builder.activityCoreComponent);

    // The arguments must follow the parameter order of CropImageFragment_MembersInjector.create:
    // UI resolver, navigation resolver, presenter, toolbar, activity view.
    this.cropImageFragmentMembersInjector =
        CropImageFragment_MembersInjector.create(
            getUIResolverProvider,
            getNavigationResolverProvider,
            cropImagePresenterProvider,
            getIToolbarProvider,
            provideBaseActivityViewProvider);
  }

  @Override
  public void inject(CropImageFragment fragment) {
    // A null fragment is passed through unchanged, and the injector then throws
    // NullPointerException.
    cropImageFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The only way to obtain this component, since its constructor is private. The activity
   * component must be set before build is called.
   */
  public static final class Builder {
    private ActivityCoreComponent activityCoreComponent;

    private Builder() {}

    public CropImageScreenComponent build() {
      // Turns a missing activity component into an IllegalStateException that names the class.
      // Without this check, the adapters would hold null and fail only during injection.
      if (activityCoreComponent == null) {
        throw new IllegalStateException(
            ActivityCoreComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCropImageScreenComponent(this);
    }

    public Builder activityCoreComponent(ActivityCoreComponent activityCoreComponent) {
      // Passing null throws at once. Calling this again replaces the component set earlier.
      this.activityCoreComponent = Preconditions.checkNotNull(activityCoreComponent);
      return this;
    }
  }

  /**
   * Keeps the activity component and calls its getter anew on every get, with nothing cached here.
   * A null result becomes a NullPointerException with the given message, because the getter is not
   * marked as allowed to return null.
   */
  private static class com_github_norvorio_di_ActivityCoreComponent_getUIResolver
      implements Provider<UIResolver> {
    private final ActivityCoreComponent activityCoreComponent;

    com_github_norvorio_di_ActivityCoreComponent_getUIResolver(
        ActivityCoreComponent activityCoreComponent) {
      this.activityCoreComponent = activityCoreComponent;
    }

    @Override
    public UIResolver get() {
      return Preconditions.checkNotNull(
          activityCoreComponent.getUIResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the navigation resolver: a fresh call on each get, and a null result is
   * rejected.
   */
  private static class com_github_norvorio_di_ActivityCoreComponent_getNavigationResolver
      implements Provider<NavigationResolver> {
    private final ActivityCoreComponent activityCoreComponent;

    com_github_norvorio_di_ActivityCoreComponent_getNavigationResolver(
        ActivityCoreComponent activityCoreComponent) {
      this.activityCoreComponent = activityCoreComponent;
    }

    @Override
    public NavigationResolver get() {
      return Preconditions.checkNotNull(
          activityCoreComponent.getNavigationResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the schedulers provider, which feeds the presenter injector rather than the
   * fragment.
   */
  private static class com_github_norvorio_di_ActivityCoreComponent_getSchedulersProvider
      implements Provider<SchedulersProvider> {
    private final ActivityCoreComponent activityCoreComponent;

    com_github_norvorio_di_ActivityCoreComponent_getSchedulersProvider(
        ActivityCoreComponent activityCoreComponent) {
      this.activityCoreComponent = activityCoreComponent;
    }

    @Override
    public SchedulersProvider get() {
      return Preconditions.checkNotNull(
          activityCoreComponent.getSchedulersProvider(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern for the throwable resolver, which is used only by the presenter injector.
   */
  private static class com_github_norvorio_di_ActivityCoreComponent_getThrowableResolver
      implements Provider<ThrowableResolver> {
    private final ActivityCoreComponent activityCoreComponent;

    com_github_norvorio_di_ActivityCoreComponent_getThrowableResolver(
        ActivityCoreComponent activityCoreComponent) {
      this.activityCoreComponent = activityCoreComponent;
    }

    @Override
    public ThrowableResolver get() {
      return Preconditions.checkNotNull(
          activityCoreComponent.getThrowableResolver(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_github_norvorio_di_ActivityCoreComponent_getIToolbar
      implements Provider<IToolbar> {
    private final ActivityCoreComponent activityCoreComponent;

    com_github_norvorio_di_ActivityCoreComponent_getIToolbar(
        ActivityCoreComponent activityCoreComponent) {
      this.activityCoreComponent = activityCoreComponent;
    }

    @Override
    @Nullable
    public IToolbar get() {
      return activityCoreComponent.getIToolbar();
    }
  }

  /**
   * Same checked pattern, but it calls provideBaseActivityView, so a null activity view fails at
   * injection time.
   */
  private static class com_github_norvorio_di_ActivityCoreComponent_provideBaseActivityView
      implements Provider<BaseActivityView> {
    private final ActivityCoreComponent activityCoreComponent;

    com_github_norvorio_di_ActivityCoreComponent_provideBaseActivityView(
        ActivityCoreComponent activityCoreComponent) {
      this.activityCoreComponent = activityCoreComponent;
    }

    @Override
    public BaseActivityView get() {
      return Preconditions.checkNotNull(
          activityCoreComponent.provideBaseActivityView(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
