/*
 * Answers from the SessionGate it was built with on each call, caching nothing here.
 */
package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.CheckCeTutorialShownUseCase;

/**
 * Reports whether the CE tutorial has been shown.
 */
public final class TutorialCompletedProvider implements CheckCeTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public TutorialCompletedProvider(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.CheckCeTutorialShownUseCase
    public final boolean invoke() {
        // The value comes straight from isCeTutorialShown; this class adds no default or fallback.
        return this.tutorialRepository.isCeTutorialShown();
    }
}
