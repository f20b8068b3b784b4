/*
 * Shows a short Toast from any Activity with one call.
 */
package extensions

import android.app.Activity
import android.widget.Toast

/** Shows a short message over the screen. */
fun Activity.showMessage(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}
