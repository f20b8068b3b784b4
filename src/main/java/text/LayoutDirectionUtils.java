/*
 * Gives the layout direction of a locale through Android's TextUtils, where 0 means left-to-right,
 * matching the ltr constant.
 */
package text;

import android.text.TextUtils;

import java.util.Locale;

public final class LayoutDirectionUtils {
    public static final int ltr = 0;

    static {
        new Locale("", "");
    }

    public static final class LayoutDirectionApi17 {
        public static int getLayoutDirection(Locale locale) {
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
