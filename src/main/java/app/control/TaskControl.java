/*
 * Declares pause, reset and run operations that an implementing task provides.
 */
package app.control;

public interface TaskControl {
    void pause();

    void reset();

    void run();
}
