package com.quametec.bit.quametec.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the app stores and shows them: "dd/MM/yyyy", e.g. 05/03/2024. Transactions keep this
 * text in transaction_st_date, which the month and year lists match with "%3/2024" and "%2024";
 * the text from the third character on is the month ("03/2024"), from the seventh the year.
 */
public class DateUtils {

    private static final String PATTERN = "dd/MM/yyyy";

    public static String formatDate(Date date) {
        return new SimpleDateFormat(PATTERN, Locale.ENGLISH).format(date);
    }

    /**
     * Reads a formatDate text (in Western or Myanmar digits) back as that day's midnight, or null
     * if it isn't one.
     */
    public static Date parseDate(String text) {
        try {
            return new SimpleDateFormat(PATTERN, Locale.ENGLISH).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The milliseconds of parseDate, or 0 for a text that isn't a date.
     */
    public static long toMillis(String text) {
        Date date = parseDate(text);
        return date == null ? 0 : date.getTime();
    }

    /**
     * The amount left to spend per day of a budget from today (or from its start, if later) to
     * its end date, both days counted; -1 once the end date has passed.
     */
    public static double getDailyAmount(double remaining, Date end, Date start) {
        long today = toMillis(formatDate(Calendar.getInstance().getTime()));
        long last = toMillis(formatDate(end));
        if (today > last) {
            return -1;
        }
        long first = Math.max(today, toMillis(formatDate(start)));
        long days = Math.round((last - first) / 86400000.0) + 1;
        return remaining / days;
    }
}
