/*
 * Accepts a name only when it contains none of the characters in FileNameRules.FORBIDDEN_CHARS.
 */
package app.content.bridge;

import app.main.callbacks.StringPredicate;

import validation.FileNameRules;

public final class SafeNameValidator implements StringPredicate {

    @Override
    public final Boolean test(String name) {
        char[] forbiddenChars = FileNameRules.FORBIDDEN_CHARS;
        // Checks every forbidden character.
        for (int i = 0; i < forbiddenChars.length; i++) {
            if (name.indexOf(forbiddenChars[i]) >= 0) {
                // Stops at the first forbidden character found; an empty name contains none, so it
                // passes.
                return false;
            }
        }

         return true;
    }
}
