package request;

public interface ResourceCallback<R> {

	/**
	 * The resource arrives as Object, not R, so implementations must cast it.
	 */
	void onResourceReady(Object resource);

	void onLoadCleared();

}
