package app.session;

/**
 * The tutorials' shown flags: one for the YOLO tutorial, one for the CE tutorial.
 */
public interface SessionGate {
    boolean isYoloTutorialShown();
    boolean isCeTutorialShown();
    void setCeTutorialShown();
    void setYoloTutorialShown();
}
