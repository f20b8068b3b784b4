package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.SetYoloTutorialShownUseCase;

/**
 * Marks the tutorial as shown by closing the session gate.
 */
public final class MarkTutorialShownAction implements SetYoloTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public MarkTutorialShownAction(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.SetYoloTutorialShownUseCase
    public final void invoke() {
        // This is the counterpart of ResetTutorialAction, which reopens the same gate.
        this.tutorialRepository.close();
    }
}
