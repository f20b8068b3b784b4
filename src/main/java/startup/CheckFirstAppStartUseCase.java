/*
 * A single-method interface that returns the first-start answer as a boxed Boolean.
 */
package startup;

/**
 * Tells whether this is the app's first start: true only once.
 */
public interface CheckFirstAppStartUseCase {
    Boolean invoke();
}
