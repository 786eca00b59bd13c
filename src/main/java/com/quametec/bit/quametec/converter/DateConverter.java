/*
 * Converts between Date and epoch-millisecond Long in both directions, mapping null to null each
 * way.
 */
package com.quametec.bit.quametec.converter;

import java.util.Date;

public class DateConverter {

    public static Long dateToLong(Date date) {
        return date == null ? null : date.getTime();
    }

    public static Date longToDate(Long timestamp) {

        return timestamp == null ? null : new Date(timestamp);
    }

}
