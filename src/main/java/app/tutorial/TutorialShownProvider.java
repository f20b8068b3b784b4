package app.tutorial;

import app.session.SessionGate;
import app.tutorial.usecase.CheckYoloTutorialShownUseCase;

/**
 * Reports the tutorial as shown when the session gate reports ready.
 */
public final class TutorialShownProvider implements CheckYoloTutorialShownUseCase {
    public final SessionGate tutorialRepository;

    public TutorialShownProvider(SessionGate sessionGate) {
        this.tutorialRepository = sessionGate;
    }

    @Override // app.tutorial.usecase.CheckYoloTutorialShownUseCase
    public final boolean invoke() {
        // Uses isReady, not isOpen. The two checks can disagree.
        return this.tutorialRepository.isReady();
    }
}
