/*
 * One click listener class serves two roles, picked by type: the toolbar's navigate-up action and
 * a thumbnail row's remove button. target and extra carry the objects each role needs and are cast
 * on every click. They must match the type passed to the constructor: a NavController with an
 * AppBarConfiguration, or a ThumbnailAdapter with one of its view holders.
 */
package app.navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import androidx.customview.widget.Openable;

import app.detection.ui.ThumbnailAdapter;

import java.util.Set;

import kotlin.sequences.SequencesKt;

public final class NavigationClickListener implements View.OnClickListener {

    // 0: navigate up from the toolbar; any other value: thumbnail item click
    public final int type;
    public final Object target;
    public final Object extra;

    public NavigationClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                NavController navController = (NavController) this.target;
                AppBarConfiguration configuration = (AppBarConfiguration) this.extra;
                Intrinsics.checkNotNullParameter(navController, "$navController");
                Intrinsics.checkNotNullParameter(configuration, "$configuration");
                Openable drawerLayout = configuration.openableLayout;
                NavDestination destination = navController.getCurrentDestination();
                Set<Integer> set = configuration.topLevelDestinationIds;
                // Opens the drawer only when an openable layout exists, a destination is current,
                // and that destination or any parent in its hierarchy has a top-level id. For
                // example, on a top-level screen the button opens the drawer instead of going
                // back.
                if (drawerLayout == null || destination == null || !SequencesKt.any(NavDestination.Companion.getHierarchy(destination), d -> set.contains(d.getId()))) {
                    // Otherwise pops the back stack. If nothing could be popped, the
                    // configuration's fallback runs when present, and its Boolean result is
                    // ignored.
                    if (!navController.navigateUp()) {
                        AppBarConfiguration.NavigateUpCallback navigateUpCallback = configuration.navigateUpCallback;
                        if (navigateUpCallback != null) {
                            navigateUpCallback.onNavigateUp();
                            return;
                        }
                        return;
                    }
                    return;
                }
                drawerLayout.open();
                return;
            }
            default: {
                // Both casts throw ClassCastException if the constructor was given objects of
                // other types for this role.
                ThumbnailAdapter adapter = (ThumbnailAdapter) this.target;
                RecyclerView.ViewHolder viewHolder = (ThumbnailAdapter.ThumbnailViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                // The remove button reports the holder's position with the item count; the
                // detection screen removes the image at that position.
                adapter.onItemClick.invoke(Integer.valueOf(viewHolder.getBindingAdapterPosition()), adapter.getItemCount());
                return;
            }
        }
    }
}
