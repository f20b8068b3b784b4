/*
 * Reads single entries of an Android Matrix through a reusable nine-float buffer. It also offers a
 * helper that translates a matrix and maps a rectangle through it.
 */
package app.countview.paint;

import android.graphics.Matrix;
import android.graphics.RectF;

import kotlin.jvm.internal.Intrinsics;

public final class ImageMatrixValues {
   public static final ImageMatrixValues.RectTranslator translator = new ImageMatrixValues.RectTranslator();
   /**
    * Each getter overwrites this buffer with the whole matrix. Indices 0, 2 and 5 are scale x,
    * translate x and translate y in Matrix's row-major 3x3 layout.
    */
   public final float[] values = new float[9];

   public final float getScaleX(Matrix mat) {
      Intrinsics.checkNotNullParameter(mat, "mat");
      mat.getValues(this.values);
      return this.values[0];
   }

   public final float getTranslateX(Matrix mat) {
      Intrinsics.checkNotNullParameter(mat, "mat");
      mat.getValues(this.values);
      return this.values[2];
   }

   public final float getTranslateY(Matrix mat) {
      Intrinsics.checkNotNullParameter(mat, "mat");
      mat.getValues(this.values);
      return this.values[5];
   }

   public static final class RectTranslator {
      /**
       * Changes the passed matrix itself by appending the translation. It then maps a copy of
       * source into target, leaving source as it was.
       */
      public static void translateAndMapRect(RectF source, float dx, float dy, Matrix matrix, RectF target) {
         matrix.postTranslate(dx, dy);
         target.set(source);
         matrix.mapRect(target);
      }
   }
}
