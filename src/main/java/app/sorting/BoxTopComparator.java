package app.sorting;

import detection.DetectedObject;

import java.util.Comparator;

// Orders detections by the top edge of their bounding box.
public final class BoxTopComparator<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Both arguments are cast, so anything other than a DetectedObject throws
        // ClassCastException.
        return tf.a_2.Q(((DetectedObject) first).boundingBox.top, ((DetectedObject) second).boundingBox.top);
    }
}
