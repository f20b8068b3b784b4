/*
 * Immutable value pairing a BatchImageItem with an int count. Equality, hashing and the text form
 * all use both fields, so two states match only when their items are equal and their counts are
 * identical.
 */
package app.mainscreen.state;

import com.cyridex.feature_main_screen.domain.models.BatchImageItem;

import kotlin.jvm.internal.Intrinsics;

public final class BatchImageItemState {

    public final BatchImageItem imageItem;

    public final int totalCount;

    public BatchImageItemState(BatchImageItem imageItem, int totalCount) {
        // Kotlin's parameter check throws at once on a null item, so hashCode can call
        // imageItem.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(imageItem, "imageItem");
        this.imageItem = imageItem;
        this.totalCount = totalCount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchImageItemState)) {
            return false;
        }
        BatchImageItemState batchImageItemState = (BatchImageItemState) obj;
        return Intrinsics.areEqual(this.imageItem, batchImageItemState.imageItem) && this.totalCount == batchImageItemState.totalCount;
    }

    @Override
    public final int hashCode() {
        // The item hash is multiplied by 31 and the count is added. For example, an item hashing
        // to 2 with totalCount 5 gives 2 * 31 + 5 = 67.
        return Integer.hashCode(this.totalCount) + (this.imageItem.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BatchImageItemState(imageItem=");
        sb2.append(this.imageItem);
        sb2.append(", totalCount=");
        return sb2.append(this.totalCount).append(')').toString();
    }
}
