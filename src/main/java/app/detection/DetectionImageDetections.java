/*
 * Holds one snapshot of a detection result: the current box list, the lists of added and removed
 * boxes, and the view state. All fields are final, so a changed snapshot is made by building a new
 * one through copy. copy takes each field either from an existing snapshot or from new arguments,
 * as a bit mask selects. Equality and hashing cover all four fields, so two snapshots with the
 * same contents compare equal.
 */
package app.detection;

import com.cyridex.lib_count_detection_view.DetectionView;
import com.cyridex.lib_count_detection_view.model.DetectionBox;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


public final class DetectionImageDetections {
    /**
     * Never null, because the full constructor rejects null before storing anything.
     */
    public final List<DetectionBox> addedDetections;
    public final DetectionView.State detectionState;
    /**
     * The only field allowed to be null; equals and hashCode handle that case explicitly.
     */
    public final List<DetectionBox> detectionBoxes;
    public final List<DetectionBox> removedDetections;

    // Each bit set in mask replaces the matching argument with its default value.
    public DetectionImageDetections(List list, DetectionView.State state, int mask) {
        // Bit 1 gives null boxes, bits 2 and 4 give empty lists, and bit 8 gives PREVIEW. With bit
        // 2 or 4 clear, the matching list is null and the delegated constructor throws, so the
        // mask must include both bits for the call to succeed.
        this((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? java.util.Collections.emptyList() : null, (mask & 4) != 0 ? java.util.Collections.emptyList() : null,
                (mask & 8) != 0 ? DetectionView.State.PREVIEW : state);
    }

    public DetectionImageDetections() {
        // Mask 15 sets all four bits: null boxes, empty added and removed lists, and PREVIEW
        // state.
        this(null, null, 15);
    }

    /**
     * Added, removed and state must be non-null, and these checks run before any field is set;
     * detectionBoxes is stored as given, null included.
     */
    public DetectionImageDetections(List<DetectionBox> detectionBoxes, List<DetectionBox> addedDetections, List<DetectionBox> removedDetections, DetectionView.State detectionState) {
        Intrinsics.checkNotNullParameter(addedDetections, "addedDetections");
        Intrinsics.checkNotNullParameter(removedDetections, "removedDetections");
        Intrinsics.checkNotNullParameter(detectionState, "detectionState");
        this.detectionBoxes = detectionBoxes;
        this.addedDetections = addedDetections;
        this.removedDetections = removedDetections;
        this.detectionState = detectionState;
    }

    // Builds a copy; each field whose bit is set in mask is taken from item, the others from the arguments.
    public static DetectionImageDetections copy(DetectionImageDetections item, List detectionBoxes, ArrayList addedDetections, ArrayList removedDetections, DetectionView.State state, int mask) {
        // Working copies are typed as List so that the masked branches can assign the item's List
        // fields to them.
        List removed = removedDetections;
        List added = addedDetections;
        // Example: mask 14 (2+4+8) keeps the item's added, removed and state and takes
        // detectionBoxes from the argument; mask 0 uses only the arguments.
        if ((mask & 1) != 0) {
            detectionBoxes = item.detectionBoxes;
        }
        if ((mask & 2) != 0) {
            added = item.addedDetections;
        }
        if ((mask & 4) != 0) {
            removed = item.removedDetections;
        }
        if ((mask & 8) != 0) {
            state = item.detectionState;
        }
        // A null argument whose bit is clear fails here, with the field name in the error.
        Intrinsics.checkNotNullParameter(added, "addedDetections");
        Intrinsics.checkNotNullParameter(removed, "removedDetections");
        Intrinsics.checkNotNullParameter(state, "detectionState");
        return new DetectionImageDetections(detectionBoxes, added, removed, state);
    }

    /**
     * Compares the four fields in order and stops at the first difference; areEqual accepts a null
     * detectionBoxes on either side, and the state is compared with ==.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectionImageDetections)) {
            return false;
        }
        DetectionImageDetections detectionImageDetections = (DetectionImageDetections) obj;
        if (!Intrinsics.areEqual(this.detectionBoxes, detectionImageDetections.detectionBoxes)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addedDetections, detectionImageDetections.addedDetections)) {
            return false;
        }
        if (Intrinsics.areEqual(this.removedDetections, detectionImageDetections.removedDetections)) {
            return this.detectionState == detectionImageDetections.detectionState;
        }
        return false;
    }

    /**
     * Folds the fields with multiplier 31 starting from detectionBoxes, which counts as 0 when
     * null, so snapshots that are equal get equal hashes.
     */
    @Override
    public final int hashCode() {
        List<DetectionBox> list = this.detectionBoxes;
        return this.detectionState.hashCode() + ((this.removedDetections.hashCode() + ((this.addedDetections.hashCode() + ((list == null ? 0 : list.hashCode()) * 31)) * 31)) * 31);
    }

    /**
     * The text begins with the ItemHistory label, not the class name.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ItemHistory(detectionBoxes=");
        sb.append(this.detectionBoxes);
        sb.append(", addedDetections=");
        sb.append(this.addedDetections);
        sb.append(", removedDetections=");
        sb.append(this.removedDetections);
        sb.append(", detectionState=");
        sb.append(this.detectionState);
        sb.append(')');
        return sb.toString();
    }
}
