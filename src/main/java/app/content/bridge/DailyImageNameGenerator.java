/*
 * Builds names of the form date-count, where the count numbers the names made on the same
 * formatted date. Each call reads the current time and compares its formatted date with the stored
 * last date. It stores both the date and the new count before formatting, so consecutive calls on
 * one date return consecutive numbers.
 */
package app.content.bridge;

import app.main.callbacks.TextProvider;

import storage.KeyValueStorage;

import com.cyridex.lib_data_core.data.storage.StorageKey;

import provider.CurrentTimeProvider;
import provider.DateFormatProvider;
import provider.NumberFormatProvider;

public final class DailyImageNameGenerator implements TextProvider {
    public final CurrentTimeProvider currentTimeProvider;
    public final DateFormatProvider dateFormatProvider;
    public final NumberFormatProvider numberFormatProvider;
    public final KeyValueStorage keyValueStorage;


    public DailyImageNameGenerator(CurrentTimeProvider currentTimeProvider, DateFormatProvider dateFormatProvider, NumberFormatProvider numberFormatProvider, KeyValueStorage keyValueStorage) {
        this.currentTimeProvider = currentTimeProvider;
        this.dateFormatProvider = dateFormatProvider;
        this.numberFormatProvider = numberFormatProvider;
        this.keyValueStorage = keyValueStorage;
    }

    @Override
    public final String invoke() {
        StorageKey countKey = StorageKey.DAILY_IMAGE_COUNT;
        long currentTime = this.currentTimeProvider.getTimeMillis();
        String formattedDate = this.dateFormatProvider.getDateFormat().format(new Long(currentTime));
        int count = 1;
        StorageKey dateKey = StorageKey.LAST_KNOWN_DATE;
        // The counter restarts at 1 when the stored date is not today's
        if(formattedDate.equals(this.keyValueStorage.getString(dateKey))) {
            // For example, if the stored date equals today's and the stored count is 3, count
            // becomes 4 and the name ends with the decimal format of 4.
            count += this.keyValueStorage.getInt(countKey);
        }

        // Both keys are rewritten on every call, so the next call compares against this date and
        // continues from this count.
        this.keyValueStorage.putString(dateKey, formattedDate);
        this.keyValueStorage.putInt(countKey, count);

        String formattedCount = this.numberFormatProvider.getDecimalFormat().format(new Integer(count));
        return formattedDate + "-" + formattedCount;
    }

}
