/*
 * Replaces the per-item accessibility delegate of a RecyclerView that holds preferences. The
 * delegate returned by j first forwards d to the item delegate captured from e. It then finds the
 * host view's adapter position, and when the adapter is a PreferenceAdapter with an item there,
 * passes the node info to that Preference through r.
 */
package preference;

import android.os.Bundle;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

@Deprecated
public final class PreferenceAccessibilityDelegate extends RecyclerViewAccessibilityDelegate {

    /**
     * Field initializers run after the superclass constructor, so this captures e as it stands
     * once super(recyclerView) has returned.
     */
    public final RecyclerViewAccessibilityDelegate.ItemDelegate superDelegate = e;
    public final RecyclerView recyclerView;
    public final AccessibilityDelegateCompat delegate = new AccessibilityDelegateCompat() {

        @Override
        public final void d(View host, AccessibilityNodeInfoCompat info) {
            superDelegate.d(host, info);
            // Throws NullPointerException if the outer field is null, before any lookup happens.
            recyclerView.getClass();

            RecyclerView.ViewHolder holder = RecyclerView.J(host);
            // Stays -1 when the host has no holder or holder.r is null; PreferenceAdapter.getItem
            // returns null for -1, so the method stops at the null check below.
            int position = -1;
            if (holder != null) {
                RecyclerView recyclerView = holder.r;
                if (recyclerView != null) {
                    position = recyclerView.G(holder);
                }
            }

            RecyclerView.Adapter adapter = PreferenceAccessibilityDelegate.this.recyclerView.getAdapter();
            if (!(adapter instanceof PreferenceAdapter)) {
                return;
            }

            Preference preference = ((PreferenceAdapter) adapter).getItem(position);
            if (preference == null) {
                return;
            }

            preference.r(info);
        }

        @Override
        public final boolean g(View host, int action, Bundle args) {
            return superDelegate.g(host, action, args);
        }

    };

    public PreferenceAccessibilityDelegate(RecyclerView recyclerView) {
        super(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public final AccessibilityDelegateCompat j() {
        return delegate;
    }
}
