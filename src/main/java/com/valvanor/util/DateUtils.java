package com.valvanor.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    public static final String API_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    static final String DATE_PATTERN = "HH:mm aaa, dd MMM yyyy";
    /**
     * This formatter is shared and SimpleDateFormat is not thread-safe, so format from one thread
     * at a time.
     */
    static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);

    public static String toString(Date date) {
        return DATE_FORMAT.format(date);
    }
}
