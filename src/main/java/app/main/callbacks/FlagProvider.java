/*
 * No-argument callback returning a boxed Boolean, which, unlike a primitive, may be null.
 */
package app.main.callbacks;

public interface FlagProvider {
    Boolean invoke();
}
