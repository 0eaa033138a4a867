/*
 * Supplies a new CommentActionManager on each get(); having no dependencies or state, the factory
 * is one shared INSTANCE returned by create().
 */
package com.valvanor.wendylive.player.business.chat;

import dagger.internal.Factory;

public final class CommentActionManager_Factory implements Factory<CommentActionManager> {
  private static final CommentActionManager_Factory INSTANCE = new CommentActionManager_Factory();

  @Override
  public CommentActionManager get() {
    return new CommentActionManager();
  }

  public static Factory<CommentActionManager> create() {
    return INSTANCE;
  }
}
