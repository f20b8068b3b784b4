/*
 * A single-method interface whose implementations decide the answer, boxed as a Boolean.
 */
package popupdomain;

/**
 * Whether the count-with-us sheet opens by itself on the main screen.
 */
public interface SubscriptionChecker {
    Boolean invoke();
}
