package tooltip;

import com.cyridex.lib_count_detection_view.model.DetectionBox;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Compares bounding boxes based on their top position.
 */
public final class TopComparator<T> implements Comparator<T> {

	@Override
	public final int compare(T a, T b) {
		// Both arguments must be DetectionBox, otherwise this cast throws ClassCastException.
		return ComparisonsKt.compareValues(((DetectionBox) a).getRect().top, ((DetectionBox) b).getRect().top);
	}
}
