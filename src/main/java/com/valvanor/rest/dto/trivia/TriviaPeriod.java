/*
 * Period filter whose toString returns its text, for example WEEK gives "week"; ALL_TIME returns
 * null, so no period text is produced for it.
 */
package com.valvanor.rest.dto.trivia;

public enum TriviaPeriod {
    ALL_TIME(null), TODAY("today"), WEEK("week"), MONTH("month"), YEAR("year");

    private String text;

    TriviaPeriod(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
