/*
 * Supplies wall-clock time in milliseconds since the epoch through one shared instance.
 */
package app.platform;

import provider.CurrentTimeProvider;

public final class SystemClock implements CurrentTimeProvider {
    public static final SystemClock INSTANCE = new SystemClock();

    @Override
    public long getTimeMillis() {
        return System.currentTimeMillis();
    }
}
