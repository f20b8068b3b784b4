/*
 * Declares the single call that stores the count-with-us shown flag.
 */
package popupdomain;

/**
 * Records that the count-with-us sheet has been shown.
 */
public interface SaveCountWithUsDialogShownUseCase {
    void invoke();
}
