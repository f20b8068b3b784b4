package request;

/**
 * Method names suggest states; how those states relate is left to implementations.
 */
public interface Request2 {

	void begin();

	void clear();

	boolean isEquivalentTo(Request2 other);

	boolean canSetImage();

	void recycle();

	boolean isCancelled();

	boolean isComplete();

	boolean isRunning();

}
