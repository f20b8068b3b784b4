/*
 * Immutable state for one destination row: an optional folder plus checked and blurred flags. A
 * null folder is allowed and is recorded in noFolder at construction. Equality, hashing and the
 * text form use folder, checked and blurred but leave out noFolder. This stays consistent because
 * noFolder is derived from folder.
 */
package app.mainscreen.state;

import com.cyridex.feature_main_screen.domain.models.ContentItem;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationItemState {

    public final ContentItem.FolderItem folder;

    public final boolean checked;

    public final boolean blurred;

    // True when no folder is set.
    public final boolean noFolder;

    public DestinationItemState(ContentItem.FolderItem folderItem, boolean checked, boolean blurred) {
        this.folder = folderItem;
        this.checked = checked;
        this.blurred = blurred;
        // The flag is fixed here from the folder reference, so it cannot drift from folder, which
        // is also final.
        this.noFolder = folderItem == null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DestinationItemState)) {
            return false;
        }
        DestinationItemState destinationItemState = (DestinationItemState) obj;
        // Two null folders compare equal, so two states with no folder match when both flags
        // match.
        return Intrinsics.areEqual(this.folder, destinationItemState.folder) && this.checked == destinationItemState.checked && this.blurred == destinationItemState.blurred;
    }

    @Override
    public final int hashCode() {
        ContentItem.FolderItem folder = this.folder;
        // A null folder adds 0, so states without a folder hash on the flags alone.
        int hashCode = (folder == null ? 0 : folder.hashCode()) * 31;
        boolean checked = this.checked;
        // Each flag adds 1 when true and 0 when false. For example, a null folder with checked
        // true and blurred false gives (0 + 1) * 31 + 0 = 31.
        int blurredHash = 1;
        int checkedHash = checked ? 1 : 0;
        if (checked) {
            checkedHash = 1;
        }
        int result = (hashCode + checkedHash) * 31;
        boolean blurred = this.blurred;
        if (!blurred) {
            blurredHash = blurred ? 1 : 0;
        }
        return result + blurredHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("DestinationItemState(folder=");
        sb2.append(this.folder);
        sb2.append(", checked=");
        sb2.append(this.checked);
        sb2.append(", blurred=");
        return sb2.append(this.blurred).append(')').toString();
    }
}
