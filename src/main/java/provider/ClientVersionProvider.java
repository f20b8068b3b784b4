/*
 * A single-method interface whose implementations choose where the version string comes from.
 */
package provider;

/**
 * Supplies the app's version name, sent to the backend with every request.
 */
public interface ClientVersionProvider {
	String getVersion();
}
