/*
 * Supplies a CommentActionManager on demand by asking the held IdModule for one on every get()
 * call, with no caching here. A null from the module is turned into a NullPointerException with
 * the shown message.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom;

import com.valvanor.wendylive.player.business.chat.CommentActionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdModule_ProvideCommentActionManagerFactory
    implements Factory<CommentActionManager> {
  private final IdModule module;

  public IdModule_ProvideCommentActionManagerFactory(IdModule module) {
    // This check runs only when assertions are enabled; otherwise a null module is stored and
    // fails at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public CommentActionManager get() {
    return Preconditions.checkNotNull(
        module.provideCommentActionManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentActionManager> create(IdModule module) {
    return new IdModule_ProvideCommentActionManagerFactory(module);
  }
}
