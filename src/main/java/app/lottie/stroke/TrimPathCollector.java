package app.lottie.stroke;

import android.graphics.Path;

import java.util.ArrayList;

import app.lottie.utils.GraphicsHelper;

public final class TrimPathCollector {
   public final ArrayList trimPaths;

   public TrimPathCollector(int kind) {
      if (kind != 1) {
         this.trimPaths = new ArrayList();
      } else {
         this.trimPaths = new ArrayList();
      }
   }

   /**
    * Trims run from the last entry to the first, each cutting the path left by the previous one.
    * Null or hidden entries are skipped.
    */
   public final void applyTrimPaths(Path path) {
      for(int index = this.trimPaths.size() - 1; index >= 0; --index) {
         TrimPathElement trimPath = (TrimPathElement)this.trimPaths.get(index);
         ThreadLocal cache = GraphicsHelper.threadLocalCache;
         if (trimPath != null && !trimPath.hidden) {
            // Start and end are percentages and offset is in degrees, all converted to fractions.
            GraphicsHelper.applyTrimPath(path, trimPath.startAnimation.getFloatValue() / 100.0F, trimPath.endAnimation.getFloatValue() / 100.0F, trimPath.offsetAnimation.getFloatValue() / 360.0F);
         }
      }

   }
}
