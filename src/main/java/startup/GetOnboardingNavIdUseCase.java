/*
 * A single-method interface that returns the graph id as a boxed Integer.
 */
package startup;

/**
 * Gives the id of the onboarding navigation graph to open.
 */
public interface GetOnboardingNavIdUseCase {
    Integer invoke();
}
