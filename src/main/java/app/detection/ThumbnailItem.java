/*
 * Holds a thumbnail's Uri together with a mutable count and selection flag, and compares items by
 * the value of all three fields.
 */
package app.detection;

import android.net.Uri;


import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailItem {
    /**
     * Mutable and part of equals and hashCode, like count. Changing either while the item sits in
     * a hash-based collection leaves it filed under its old hash.
     */
    public boolean isSelected;
    public int count;
    public final Uri uri;
    public ThumbnailItem(Uri uri, int count, boolean isSelected) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.count = count;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThumbnailItem)) {
            return false;
        }
        ThumbnailItem thumbnailItem = (ThumbnailItem) obj;
        if (!Intrinsics.areEqual(this.uri, thumbnailItem.uri)) {
            return false;
        }
        if (this.count != thumbnailItem.count) {
            return false;
        }
        return this.isSelected == thumbnailItem.isSelected;
    }

    @Override
    public final int hashCode() {
        // Example: count 3 with selected true gives (3 + uriHash*31)*31 + 1; an unselected item
        // adds 0 instead.
        int hash = (Integer.hashCode(this.count) + (this.uri.hashCode() * 31)) * 31;
        int selected = this.isSelected ? 1 : 0;
        // The inner conditional returns selected in the false case, which is 0, so the result adds
        // 1 only when selected.
        return hash + (selected != 0 ? 1 : selected);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ThumbnailItem(uri=");
        sb.append(this.uri);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", isSelected=");
        return sb.append(this.isSelected).append(')').toString();
    }
}
