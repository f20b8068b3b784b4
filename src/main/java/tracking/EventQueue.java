package tracking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;

/**
 * In-memory queue of analytics events that are handed to a listener on flush.
 */
public final class EventQueue {

	/**
	 * lock object for the queue.
	 */
	public final Object lock;
	/**
	 * in-memory queue of pending events
	 */
	public final ArrayBlockingQueue<AnalyticsEvent> queue;
	/**
	 * listener set by the last flush.
	 */
	public Function1<? super AnalyticsEvent, Unit> listener;

	public EventQueue() {
		super();

		lock = new Object();
		// Capacity 512; once full, ArrayBlockingQueue rejects or blocks inserts depending on the
		// method used.
		queue = new ArrayBlockingQueue<>(512);
	}

	/**
	 * flush the event queue to a flush handler.
	 * @param listener to receive flushed events
	 */
	public final void flush(Function1<? super AnalyticsEvent, Unit> listener) {
		ArrayList<AnalyticsEvent> flushedEvents;

		synchronized (lock) {
			// remember the listener and take all pending events
			this.listener = listener;

			flushedEvents = new ArrayList<>();
			// drainTo removes every pending event under the lock, so no event is delivered by two
			// flushes.
			queue.drainTo(flushedEvents);
		}

		// deliver outside the lock
		for (final AnalyticsEvent event : flushedEvents)
		listener.invoke(event);
	}

}
