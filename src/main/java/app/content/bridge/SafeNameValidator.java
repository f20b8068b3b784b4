package app.content.bridge;

import app.main.callbacks.StringPredicate;

import validation.FileNameRules;

public final class SafeNameValidator implements StringPredicate {

    @Override
    public final Boolean test(String name) {
        char[] forbiddenChars = FileNameRules.FORBIDDEN_CHARS;
        // Checks exactly 15 entries, so FORBIDDEN_CHARS must hold at least that many or this
        // throws.
        for (int i = 0; i < 15; i++) {
            if (kotlin.text.b_2.D1(name, forbiddenChars[i])) {
                // Rejects the name on the first forbidden character it contains.
                return false;
            }
        }

         return true;
    }
}
