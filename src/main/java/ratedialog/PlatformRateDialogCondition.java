/*
 * Decides whether to show the platform rate dialog, and when it says yes it stores the current
 * time as the last show date, so every call that returns true counts as a show. The first show
 * depends on a stored usage count reaching a configured threshold and is reported to analytics.
 * Later shows need at least 30 days since the stored date.
 */
package ratedialog;

import com.cyridex.lib_config.ConfigKey;
import com.cyridex.lib_data_core.data.storage.StorageKey;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.event.AnalyticsEvent;
import app.analytics2.AnalyticsHandler;
import app.config.provider.ConfigManagerRef;
import provider.CurrentTimeProvider;
import app.analytics5.AnalyticsAdapter;
import ratedomain.ImageCache;
import storage.KeyValueStorage;

import java.util.concurrent.TimeUnit;

public final class PlatformRateDialogCondition implements ImageCache {
    public final AnalyticsAdapter analyticsAdapter;
    public final ConfigManagerRef configAdapter;
    public final CurrentTimeProvider currentTimeProvider;
    public final KeyValueStorage keyValueStorage;

    public PlatformRateDialogCondition(KeyValueStorage keyValueStorage, CurrentTimeProvider currentTimeProvider, AnalyticsAdapter analyticsAdapter, ConfigManagerRef configAdapter) {
        Intrinsics.checkNotNullParameter(keyValueStorage, "keyValueStorage");
        Intrinsics.checkNotNullParameter(currentTimeProvider, "currentTimeProvider");
        Intrinsics.checkNotNullParameter(analyticsAdapter, "analyticsAdapter");
        Intrinsics.checkNotNullParameter(configAdapter, "configAdapter");
        this.keyValueStorage = keyValueStorage;
        this.currentTimeProvider = currentTimeProvider;
        this.analyticsAdapter = analyticsAdapter;
        this.configAdapter = configAdapter;
    }

    @Override
    public Boolean invoke() {
        boolean shouldShow = true;
        // -1 marks that no show date has been stored yet.
        long lastShowTime = this.keyValueStorage.getLong(StorageKey.PLATFORM_RATE_SHOWN_DATE, -1);
        // Read once so that the elapsed-time check and the stored date use the same instant.
        long UTC = this.currentTimeProvider.getTimeMillis();
        if (lastShowTime == -1) {
            long firstShowThreshold = this.configAdapter.configManager.getLong(ConfigKey.PLATFORM_RATE_DIALOG_FIRST_SHOW_COUNT);
            // With a threshold of 10, stored counts from 0 to 9 block the first show and 10 or
            // more allow it.
            if (this.keyValueStorage.getLong(StorageKey.TOTAL_COUNTS, 0) < firstShowThreshold) {
                shouldShow = false;
            }
            if (shouldShow) {
                AnalyticsHandler analytics = this.analyticsAdapter.analytics;
                AnalyticsEvent event = new AnalyticsEvent("request_review_dialog");
                // The threshold is cast to int before it is sent as the "n" property.
                event.addProperty("n", String.valueOf((int) firstShowThreshold));
                analytics.trackEvent(event);
            }
        } else {
            // Integer division by 30 days in milliseconds: 29 days elapsed gives 0 and false, 45
            // days gives 1 and true, and a clock set back gives zero or a negative quotient and
            // false.
            shouldShow = (UTC - lastShowTime) / TimeUnit.DAYS.toMillis(30) >= 1;
        }
        Boolean shouldShowDialog = Boolean.valueOf(shouldShow);
        if (shouldShowDialog.booleanValue()) {
            // Storing the date here starts the next 30-day wait and moves later calls onto the
            // elapsed-time branch.
            this.keyValueStorage.putLong(StorageKey.PLATFORM_RATE_SHOWN_DATE, UTC);
        }
        return shouldShowDialog;
    }
}
