/*
 * Builds styled text by finding each key with indexOf and attaching that key's spans at the place
 * found.
 */
package text

import android.text.SpannableString
import android.text.Spanned

/**
 * This text with each key's spans set on that key's place in it (a span object marks one range,
 * so its first occurrence). Keys that don't occur are skipped.
 */
fun String.applySpans(spans: Map<String, Set<Any>>): CharSequence {
    val spannable = SpannableString(this)
    spans.forEach { (key, keySpans) ->
        val start = indexOf(key)
        // An empty key is skipped, because indexOf would give 0 for it. For "Save 50%" and the key
        // "50%", the spans cover 5 to 8.
        if (key.isEmpty() || start < 0) return@forEach
        keySpans.forEach { span ->
            spannable.setSpan(span, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return spannable
}
