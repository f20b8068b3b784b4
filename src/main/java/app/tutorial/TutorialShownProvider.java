/*
 * Answers from the SessionGate it was built with on each call, caching nothing here.
 */
package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.CheckYoloTutorialShownUseCase;

/**
 * Reports whether the YOLO tutorial has been shown.
 */
public final class TutorialShownProvider implements CheckYoloTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public TutorialShownProvider(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.CheckYoloTutorialShownUseCase
    public final boolean invoke() {
        // The value comes straight from isYoloTutorialShown; this class adds no default or
        // fallback.
        return this.tutorialRepository.isYoloTutorialShown();
    }
}
