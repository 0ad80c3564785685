/*
 * Formats epoch milliseconds as year-month-day hour:minute in the default time zone; under UTC, 0
 * gives 1970-01-01 00:00.
 */
package com.lordano.onlymusic.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatter {
    public static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(time));
    }
}
