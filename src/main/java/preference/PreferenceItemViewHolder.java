/*
 * Caches the child views of a preference row by id, so repeated lookups for the same id skip the
 * view search.
 */
package preference;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qonversion.android.sdk.R;

public final class PreferenceItemViewHolder extends RecyclerView.ViewHolder {

    public final SparseArray<View> views;
    public boolean isDividerVisible;
    public boolean isHighlighted;

    public PreferenceItemViewHolder(View view) {
        super(view);
        // Preloads the title, summary, icon and both icon-frame ids; an id missing from the layout
        // is stored as null.
        views = new SparseArray<>(4);
        views.put(android.R.id.title, view.findViewById(android.R.id.title));
        views.put(android.R.id.summary, view.findViewById(android.R.id.summary));
        views.put(android.R.id.icon, view.findViewById(android.R.id.icon));
        views.put(R.id.icon_frame, view.findViewById(R.id.icon_frame));
        views.put(android.R.id.icon_frame, view.findViewById(android.R.id.icon_frame));
    }

    public final View findCachedView(int id) {
        View view = views.get(id);
        // A null entry, whether preloaded or never seen, falls through to a fresh lookup through
        // a; only a found view is cached, so absent ids are searched again on each call.
        if (view != null) {
            return view;
        } else {
            view = a.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }

            return view;
        }
    }
}
