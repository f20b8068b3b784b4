/*
 * No-argument callback returning a boxed Integer, so the result may be null.
 */
package app.main.callbacks;

public interface CountProvider {
    Integer invoke();
}
