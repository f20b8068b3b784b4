/*
 * A single-method interface that returns a boxed Boolean for the review decision.
 */
package ratedomain;

/**
 * Whether the platform's in-app review is to be asked for now.
 */
public interface ImageCache {
    Boolean invoke();
}
