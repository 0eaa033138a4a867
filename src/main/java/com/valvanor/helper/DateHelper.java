package com.valvanor.helper;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Formats dates for display and parses the API's dates ("yyyy-MM-dd HH:mm:ss"), in the device's
 * time zone. Each call makes its own formatter, so one helper can be used from any thread.
 */
public class DateHelper {

    private static final String SIMPLE_DATE_PATTERN = "d MMM yyyy";
    private static final String DATE_TIME_PATTERN = "d MMM yyyy, HH:mm";

    @Inject
    public DateHelper() {
    }

    /**
     * For example "5 Mar 2018".
     */
    public String formatSimpleDate(Date date) {
        return new SimpleDateFormat(SIMPLE_DATE_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * For example "5 Mar 2018, 14:30".
     */
    public String formatDateTime(Date date) {
        return new SimpleDateFormat(DATE_TIME_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * How long ago, for example "5 minutes ago"; the date itself once it is a week old.
     */
    public String formatCommentDate(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE).toString();
    }

    /**
     * The app's common form, for example "02:30 PM, 05 Mar 2018".
     */
    public String formatToCommonDateTime(Date date) {
        return com.valvanor.util.DateUtils.toString(date);
    }

    public Date parse(String date) throws ParseException {
        return new SimpleDateFormat(com.valvanor.util.DateUtils.API_DATE_PATTERN, Locale.US).parse(date);
    }

    /**
     * Sets the time of day to midnight, keeping the day.
     */
    public static void resetCalendarToDate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
