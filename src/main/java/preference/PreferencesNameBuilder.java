/*
 * Joins the context's package name with the suffix "_preferences" in a StringBuilder during
 * construction.
 */
package preference;

import android.content.Context;

public final class PreferencesNameBuilder {

    public PreferencesNameBuilder(Context context) {
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(context.getPackageName());
        nameBuilder.append("_preferences");
    }
}
