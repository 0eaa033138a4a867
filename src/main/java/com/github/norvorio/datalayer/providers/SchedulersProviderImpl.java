/*
 * Supplies the two schedulers the app switches between: the RxJava I/O pool for blocking work and
 * the Android main-thread scheduler for delivering results to views.
 */
package com.github.norvorio.datalayer.providers;

import com.github.norvorio.domainlayer.providers.SchedulersProvider;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SchedulersProviderImpl implements SchedulersProvider {

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }

    @Override
    public Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }
}
