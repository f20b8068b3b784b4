package app.mainscreen.state;

import androidx.recyclerview.widget.r_2;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import intrinsics.Intrinsics;

public final class ContentItemState {

    public final ContentItem item;
    public final boolean selectable;
    public final boolean selected;

    public ContentItemState(ContentItem item, boolean selected, boolean selectable) {
        this.item = item;
        this.selected = selected;
        this.selectable = selectable;
    }

    // Bits of mask: 1 keeps the item, 2 keeps selected, 4 keeps selectable.
    public static ContentItemState copy$default(ContentItemState contentItemState, boolean selected, boolean selectable, int mask) {
        ContentItem item = null;
        if ((mask & 1) != 0) {
            item = contentItemState.item;
        }
        // A set bit keeps the old value and a clear bit takes the argument, e.g. mask 3 keeps item
        // and selected but takes the new selectable.
        boolean newSelected = (mask & 2) != 0 ? contentItemState.selected : selected;
        boolean newSelectable = (mask & 4) != 0 ? contentItemState.selectable : selectable;
        contentItemState.getClass();
        Intrinsics.checkNotNullParameter(item, "item");
        return new ContentItemState(item, newSelected, newSelectable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContentItemState)) {
            return false;
        }
        ContentItemState contentItemState = (ContentItemState) obj;
        return Intrinsics.areEqual(this.item, contentItemState.item) && this.selected == contentItemState.selected && this.selectable == contentItemState.selectable;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 1 or 0, folded in with factor 31, matching the three fields compared
        // in equals.
        int hashCode = this.item.hashCode() * 31;
        boolean selected = this.selected;
        int selectableHash = 1;
        int selectedHash = selected ? 1 : 0;
        if (selected) {
            selectedHash = 1;
        }
        int result = (hashCode + selectedHash) * 31;
        boolean selectable = this.selectable;
        if (!selectable) {
            selectableHash = selectable ? 1 : 0;
        }
        return result + selectableHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("ContentItemState(item=");
        sb2.append(this.item);
        sb2.append(", selected=");
        sb2.append(this.selected);
        sb2.append(", selectable=");
        return r_2.h(sb2, this.selectable, ')');
    }
}
