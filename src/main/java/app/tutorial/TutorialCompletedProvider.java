package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.CheckCeTutorialShownUseCase;

/**
 * Reports the tutorial as completed when the session gate is open.
 */
public final class TutorialCompletedProvider implements CheckCeTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public TutorialCompletedProvider(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.CheckCeTutorialShownUseCase
    public final boolean invoke() {
        // Reads isOpen, while TutorialShownProvider reads isReady on the same kind of gate.
        return this.tutorialRepository.isOpen();
    }
}
