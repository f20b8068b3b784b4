/*
 * Orders items by the left edge of their DetectionBox rectangle. Each compared item must be a
 * DetectionBox, or the cast throws ClassCastException.
 */
package tooltip;

import com.cyridex.lib_count_detection_view.model.DetectionBox;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares bounding boxes based on their left position.
 */
public final class LeftComparator<T> implements Comparator<T> {

	@Override
	public final int compare(T a, T b) {
		return ComparisonsKt.compareValues(((DetectionBox) a).getRect().left, ((DetectionBox) b).getRect().left);
	}
}
