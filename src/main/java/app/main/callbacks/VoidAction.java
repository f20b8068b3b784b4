/*
 * No-argument callback returning plain void, so it passes no result back.
 */
package app.main.callbacks;

public interface VoidAction {
    void invoke();
}
