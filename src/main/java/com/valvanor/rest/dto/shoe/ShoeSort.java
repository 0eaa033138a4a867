/*
 * Lists the sort keys for shoes; toString returns the key text, so PUBLISHED_AT gives published_at
 * while name() still gives PUBLISHED_AT.
 */
package com.valvanor.rest.dto.shoe;

public enum ShoeSort {
    RATING("rating"),
    PUBLISHED_AT("published_at"),
    COUNT_COMMENTS("count_comments");

    private String text;

    ShoeSort(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
