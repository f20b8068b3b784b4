/*
 * Holds what the toolbar's navigate-up click reads: the top-level destination ids, an optional
 * openable layout such as a drawer, and a fallback callback used when navigating up pops nothing.
 */
package app.navigation;

import androidx.customview.widget.Openable;

import java.util.HashSet;
import java.util.Set;

public final class AppBarConfiguration {
    public final Set<Integer> topLevelDestinationIds;
    public final Openable openableLayout;
    public final NavigateUpCallback navigateUpCallback;

    public AppBarConfiguration(HashSet hashSet, Openable openableLayout, NavigateUpCallback navigateUpCallback) {
        this.topLevelDestinationIds = hashSet;
        this.openableLayout = openableLayout;
        this.navigateUpCallback = navigateUpCallback;
    }

    public interface NavigateUpCallback {
        boolean onNavigateUp();
    }
}
