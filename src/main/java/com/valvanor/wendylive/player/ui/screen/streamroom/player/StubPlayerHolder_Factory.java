/*
 * A stateless factory that builds a new StubPlayerHolder on every get(). create() always returns
 * one shared factory instance.
 */
package com.valvanor.wendylive.player.ui.screen.streamroom.player;

import dagger.internal.Factory;

public final class StubPlayerHolder_Factory implements Factory<StubPlayerHolder> {
    private static final StubPlayerHolder_Factory INSTANCE = new StubPlayerHolder_Factory();

    @Override
    public StubPlayerHolder get() {
        return new StubPlayerHolder();
    }

    public static Factory<StubPlayerHolder> create() {
        return INSTANCE;
    }
}
