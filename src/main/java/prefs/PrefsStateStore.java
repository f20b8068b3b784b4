/*
 * Contract for a stored boolean flag that can be read, set and reset.
 */
package prefs;

public interface PrefsStateStore {
    boolean isEnabled();

    boolean isShown();

    void reset();

    void setValue(boolean value);
}
