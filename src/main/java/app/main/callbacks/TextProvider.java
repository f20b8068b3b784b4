/*
 * No-argument callback that supplies a String each time it is invoked.
 */
package app.main.callbacks;

public interface TextProvider {
    String invoke();
}
