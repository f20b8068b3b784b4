/*
 * Stores surrounding text and a selection range in an EditorInfo's extras under AndroidX key
 * names, creating the extras bundle when it is absent.
 */
package app.inputmethod;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.inputmethod.EditorInfo;

@SuppressLint("PrivateConstructorForUtilityClass")
public final class EditorInfoCompatHelper {
    public static void setSurroundingText(
            EditorInfo editorInfo,
            CharSequence symbolBeforeCursor,
            int selectionWindowStart,
            int selectionWindowEnd) {
        // Extras may start as null, so a fresh Bundle is attached before any put.
        if (editorInfo.extras == null) {
            editorInfo.extras = new Bundle();
        }
        SpannableStringBuilder spannableStringBuilder = null;
        // The text is copied into a SpannableStringBuilder, so later edits to the caller's text do
        // not show; a null text is stored as a null value.
        if (symbolBeforeCursor != null) {
            spannableStringBuilder = new SpannableStringBuilder(symbolBeforeCursor);
        }
        editorInfo.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", spannableStringBuilder);
        // Start goes under the SELECTION_HEAD key and end under SELECTION_END, both taken as given
        // without range checks.
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", selectionWindowStart);
        editorInfo.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", selectionWindowEnd);
    }
}
