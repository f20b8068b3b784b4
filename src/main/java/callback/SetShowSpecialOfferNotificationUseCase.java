/*
 * One-method contract that takes no arguments and returns nothing.
 */
package callback;

public interface SetShowSpecialOfferNotificationUseCase {

    void invoke();
}
