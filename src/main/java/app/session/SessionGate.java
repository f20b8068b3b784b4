package app.session;

/**
 * Contract for a session that must be ready before it can be opened and closed.
 */
public interface SessionGate {
    boolean isReady();
    boolean isOpen();
    void open();
    void close();
}
