/*
 * Helpers for composing RxJava streams.
 */
package com.github.norvorio.presentationlayer.utils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

public final class RxUtils {

    private RxUtils() {
    }

    /**
     * Maps every element of each emitted list, keeping the order.
     */
    public static <A, B> ObservableTransformer<List<A>, List<B>> mapList(Function<A, B> mapper) {
        // Each emitted list becomes a new ArrayList of the same size; an empty list maps to an
        // empty one, and a mapper exception reaches downstream as an error.
        return upstream -> upstream.map(list -> {
            List<B> mapped = new ArrayList<>(list.size());
            for (A item : list) {
                mapped.add(mapper.apply(item));
            }
            return mapped;
        });
    }
}
