/*
 * Supplies a year-month-day date format through a single shared instance.
 */
package app.platform;

import java.text.SimpleDateFormat;
import java.util.Locale;

import provider.DateFormatProvider;

public final class DateFormatter implements DateFormatProvider {
    public static final DateFormatter INSTANCE;

    @Override
    public SimpleDateFormat getDateFormat() {
        // A new formatter is built on each call, so callers never share one SimpleDateFormat.
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    static {
        INSTANCE = new DateFormatter();
    }
}
