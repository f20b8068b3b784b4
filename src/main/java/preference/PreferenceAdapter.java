/*
 * Adapts Preference objects to a RecyclerView, with position-based access through getItem and
 * PreferenceInfo as a value describing a preference's class and layouts.
 */
package preference;

import android.text.TextUtils;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

public final class PreferenceAdapter extends RecyclerView.Adapter {

    public PreferenceAdapter() {
        super();
        throw null;
    }

    @Override
    public final int a() {
        throw null;
    }

    @Override
    public final long b(int position) {
        // When b is false every position reports -1; otherwise the value comes from the item's e.
        if (!b) {
            return -1L;
        }
        return getItem(position).e();
    }

    @Override
    public final int c(int position) {
        Preference item = getItem(position);
        new PreferenceInfo(item);
        throw null;
    }

    @Override
    public final void e(RecyclerView.ViewHolder viewHolder, int position) {
        // A holder of another type makes this cast throw ClassCastException.
        PreferenceItemViewHolder preferenceViewHolder = (PreferenceItemViewHolder) viewHolder;
        getItem(position).m(preferenceViewHolder);
    }

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView recyclerView, int viewType) {
        throw null;
    }

    public final Preference getItem(int position) {
        // Out-of-range positions, such as -1 from the accessibility delegate, give null instead of
        // throwing.
        if (position >= 0 && position < a()) {
            throw null;
        }
        return null;
    }

    /**
     * Two preferences with the same class name, layout and widget layout compare equal, whatever
     * their other state.
     */
    public static final class PreferenceInfo {
        public String className;
        public int layoutResId;
        public int widgetLayoutResId;

        public PreferenceInfo(Preference preference) {
            className = preference.getClass().getName();
            layoutResId = preference.K;
            widgetLayoutResId = preference.L;
        }

        @Override
        public final boolean equals(Object o) {
            if (!(o instanceof PreferenceInfo)) return false;
            PreferenceInfo other = (PreferenceInfo) o;
            return layoutResId == other.layoutResId
                    && widgetLayoutResId == other.widgetLayoutResId
                    && TextUtils.equals(className, other.className);
        }

        @Override
        public final int hashCode() {
            // Starts from 17 * 31 = 527; with both ids 0 the result is 527 * 31 * 31 = 506447 plus
            // the class name's hash.
            return ((((527 + layoutResId) * 31) + widgetLayoutResId) * 31) + className.hashCode();
        }
    }
}
