package com.github.norvorio.domainlayer.providers;

import io.reactivex.Scheduler;

public interface SchedulersProvider {

    /**
     * For blocking work: network, disk.
     */
    Scheduler io();

    /**
     * The Android main (UI) thread.
     */
    Scheduler mainThread();
}
