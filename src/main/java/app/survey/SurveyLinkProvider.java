/*
 * Reads the survey link from configuration and returns it as a Uri only when its scheme is http or
 * https. In every other case it returns null.
 */
package app.survey;

import android.net.Uri;

import com.cyridex.lib_config.ConfigKey;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import config.ConfigManager;


public final class SurveyLinkProvider {
   public final ConfigManager configManager;

   public SurveyLinkProvider(ConfigManager configManager) {
      Intrinsics.checkNotNullParameter(configManager, "configManager");
      this.configManager = configManager;
   }

   public final Uri getSurveyLink() {
      String link = this.configManager.getString(ConfigKey.SURVEY_LINK);
      // A blank setting is replaced by an empty string before parsing, so it ends up as null on
      // either path below.
      Uri uri = Uri.parse(StringsKt.isBlank(link) ^ true ? link : "");
      boolean valid = true;
      if (!Intrinsics.areEqual(uri, Uri.EMPTY)) {
         // only web links are accepted
         if (!CollectionsKt.contains(CollectionsKt.listOf(new String[]{"http", "https"}), uri.getScheme())) {
            valid = false;
         }

         if (valid) {
            return uri;
         }
      }

      return null;
   }
}
