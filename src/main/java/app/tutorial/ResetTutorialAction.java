/*
 * Forwards each invoke to the SessionGate it was built with, keeping no state of its own.
 */
package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.SetCeTutorialShownUseCase;

/**
 * Marks the CE tutorial as shown.
 */
public final class ResetTutorialAction implements SetCeTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public ResetTutorialAction(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.SetCeTutorialShownUseCase
    public final void invoke() {
        // Calls setCeTutorialShown on every invoke; repeat calls are not filtered here.
        this.tutorialRepository.setCeTutorialShown();
    }
}
