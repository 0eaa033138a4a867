package com.valvanor.wendylive.player.ui.screen.streamroom.player;

import dagger.internal.Factory;

/**
 * The factory is stateless, so one shared INSTANCE serves all callers. Every get() builds a new
 * VLCPlayerHolder. create() returns the raw type because the graph binds it as PlayerLibHolder.
 */
public final class VLCPlayerHolder_Factory implements Factory<VLCPlayerHolder> {
    private static final VLCPlayerHolder_Factory INSTANCE = new VLCPlayerHolder_Factory();

    @Override
    public VLCPlayerHolder get() {
        return new VLCPlayerHolder();
    }

    @SuppressWarnings("rawtypes")
    public static Factory create() {
        return INSTANCE;
    }
}
