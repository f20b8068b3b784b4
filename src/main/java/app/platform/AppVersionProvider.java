/*
 * Reports the app's version name as read from the package manager for the context's own package.
 * The property source is stored with the context at construction.
 */
package app.platform;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import provider.ClientVersionProvider;
import provider.PropertySource;

public final class AppVersionProvider implements ClientVersionProvider {
    public final Context context;
    public final PropertySource propertyProvider;

    public AppVersionProvider(final Context context, final PropertySource propertyProvider) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(propertyProvider, "propertyProvider");
        this.context = context;
        this.propertyProvider = propertyProvider;
    }

    @Override
    public String getVersion() {
        try {
            // Looks up this app's own package with no extra flags and takes its versionName
            // string.
            final String versionName = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
            // Throws if the package info has no version name, so callers never receive null.
            Intrinsics.checkNotNullExpressionValue(versionName, "context.packageManager.g\u2026ckageName, 0).versionName");
            return versionName;
        } catch (Throwable error) {
            // Any failure, such as the checked NameNotFoundException, propagates unchanged even
            // though getVersion declares no checked exceptions.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is. The
        // declared return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
