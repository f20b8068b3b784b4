/*
 * A single-method interface that answers one yes-or-no question as a boxed Boolean.
 */
package ratedomain;

/**
 * Whether the custom rate dialog is to be shown after this count.
 */
public interface CameraController {
    Boolean invoke();
}
