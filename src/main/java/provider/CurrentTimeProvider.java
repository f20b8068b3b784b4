/*
 * Contract supplying a time value in milliseconds as a long.
 */
package provider;

public interface CurrentTimeProvider {
	long getTimeMillis();
}
