package app.platform;

import providers.CurrentTimeProvider;

/**
 * Wall-clock time source; it can jump when the device clock changes.
 */
public final class SystemClock implements CurrentTimeProvider {
    public static final SystemClock INSTANCE = new SystemClock();

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
