/*
 * No-argument callback returning a boxed Integer index, so the result may be null.
 */
package app.main.callbacks;

public interface IndexProvider {
    Integer invoke();
}
