/*
 * Provides one shared array of the characters a name must not contain; the private constructor
 * blocks instances from outside the class.
 */
package validation;

/**
 * Characters that a folder, image or batch name may not hold.
 */
public final class FileNameRules {
    public static final char[] FORBIDDEN_CHARS = {'/', '\\', ':', '*', '?', '"', '<', '>', '|', '\n', '\r', '\t', '\0', '\'', '.'};

    private FileNameRules() {
    }
}
