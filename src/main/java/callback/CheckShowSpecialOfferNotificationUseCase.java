/*
 * One-method contract that takes no arguments and returns a boolean.
 */
package callback;

public interface CheckShowSpecialOfferNotificationUseCase {

    boolean invoke();
}
