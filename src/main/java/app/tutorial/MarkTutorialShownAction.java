/*
 * Forwards each invoke to the SessionGate it was built with, keeping no state of its own.
 */
package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.SetYoloTutorialShownUseCase;

/**
 * Marks the YOLO tutorial as shown.
 */
public final class MarkTutorialShownAction implements SetYoloTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public MarkTutorialShownAction(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.SetYoloTutorialShownUseCase
    public final void invoke() {
        // Calls setYoloTutorialShown every time, with no check of the current value first.
        this.tutorialRepository.setYoloTutorialShown();
    }
}
