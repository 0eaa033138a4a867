/*
 * Completes an already constructed ChatPresenter by calling its three setters with a schedulers
 * provider, a UI resolver and a throwable resolver, each fetched from its Provider at injection
 * time. It runs after construction, as ChatPresenter_Factory shows by passing each new presenter
 * through it. The presenter's constructor therefore cannot rely on any of these three values being
 * set.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.chat;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;
import com.github.norvorio.presentationlayer.resolution.ThrowableResolver;
import com.github.norvorio.presentationlayer.resolution.UIResolver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<UIResolver> uiResolverProvider;

  private final Provider<ThrowableResolver> throwableResolverProvider;

  public ChatPresenter_MembersInjector(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    assert schedulersProvider != null;
    this.schedulersProvider = schedulersProvider;
    assert uiResolverProvider != null;
    this.uiResolverProvider = uiResolverProvider;
    assert throwableResolverProvider != null;
    this.throwableResolverProvider = throwableResolverProvider;
  }

  public static MembersInjector<ChatPresenter> create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<UIResolver> uiResolverProvider,
      Provider<ThrowableResolver> throwableResolverProvider) {
    return new ChatPresenter_MembersInjector(
        schedulersProvider, uiResolverProvider, throwableResolverProvider);
  }

  @Override
  public void injectMembers(ChatPresenter instance) {
    // A null instance is rejected up front with an explicit message, rather than failing on the
    // first setter call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Setters run in this fixed order. If a provider throws, the exception propagates and the
    // setters after it are never called.
    instance.setSchedulersProvider(schedulersProvider.get());
    instance.setUIResolver(uiResolverProvider.get());
    instance.setThrowableResolver(throwableResolverProvider.get());
  }
}
