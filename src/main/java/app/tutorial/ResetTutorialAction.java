package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.SetCeTutorialShownUseCase;

/**
 * Resets the tutorial by reopening the session gate.
 */
public final class ResetTutorialAction implements SetCeTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public ResetTutorialAction(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.SetCeTutorialShownUseCase
    public final void invoke() {
        // Undoes MarkTutorialShownAction.
        this.tutorialRepository.open();
    }
}
