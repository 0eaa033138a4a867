/*
 * Filter for the user's own shoe list.
 */
package com.valvanor.rest.request.shoe;

public enum MyShoeRequestType {
    APPROVED("approved"),
    DECLINED("declined"),
    ALL("");

    private final String text;

    MyShoeRequestType(String text) {
        this.text = text;
    }

    /**
     * Returns the text, not the constant name: APPROVED gives "approved" and ALL gives an empty
     * string.
     */
    @Override
    public String toString() {
        return text;
    }
}
