/*
 * No-argument callback returning a primitive boolean, which can never be null.
 */
package app.main.callbacks;

public interface FlagCheck {
    boolean invoke();
}
