/*
 * Holds Lottie TrimPathContent items and applies each of them in turn to one Path, from the last
 * item to the first. Null and hidden items are skipped. Start and end percentages become fractions
 * from 0 to 1, and the offset in degrees becomes a fraction of a turn, so 90 becomes 0.25.
 */
package app.lottie.stroke;

import android.graphics.Path;

import java.util.ArrayList;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.utils.Utils;

public final class TrimPathCollector {
   public final ArrayList trimPaths;

   public TrimPathCollector(int kind) {
      if (kind != 1) {
         this.trimPaths = new ArrayList();
      } else {
         this.trimPaths = new ArrayList();
      }
   }

   public final void applyTrimPaths(Path path) {
      for(int index = this.trimPaths.size() - 1; index >= 0; --index) {
         TrimPathContent trimPath = (TrimPathContent)this.trimPaths.get(index);
         if (trimPath != null && !trimPath.isHidden()) {
            Utils.applyTrimPathIfNeeded(path, trimPath.getStart().getValue() / 100.0F, trimPath.getEnd().getValue() / 100.0F, trimPath.getOffset().getValue() / 360.0F);
         }
      }

   }
}
