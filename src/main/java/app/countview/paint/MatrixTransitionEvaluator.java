/*
 * Interpolates between two image matrices for a property animation, keeping only their x scale and
 * translation. On each evaluate call it compares the start and end matrices by reference with the
 * ones cached in a TransformConfig. Only when either differs does it decompose them through
 * ImageMatrixValues. It then blends scale and x/y translation with a FloatEvaluator and writes
 * them into one reused Matrix. Rotation, skew and any y scale that differs from the x scale are
 * not carried into the result.
 */
package app.countview.paint;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;
import android.graphics.Matrix;


import kotlin.jvm.internal.Intrinsics;

public final class MatrixTransitionEvaluator implements TypeEvaluator {
   public final FloatEvaluator floatEvaluator;
   /**
    * Holds the matrices last seen and their decomposed values. It starts with null matrices, so
    * the first evaluate call always decomposes.
    */
   public MatrixTransitionEvaluator.TransformConfig cachedConfig;
   /**
    * This is the single output instance. Every evaluate call resets and returns it, so a value
    * returned earlier changes on the next call.
    */
   public final Matrix matrix;

   public MatrixTransitionEvaluator() {
      this.floatEvaluator = new FloatEvaluator();
      this.matrix = new Matrix();
      this.cachedConfig = new MatrixTransitionEvaluator.TransformConfig(0);
   }

   @Override
   public final Object evaluate(float fraction, Object startObject, Object endObject) {
      Matrix startValue = (Matrix) startObject;
      Matrix endValue = (Matrix) endObject;
      Intrinsics.checkNotNullParameter(startValue, "startValue");
      Intrinsics.checkNotNullParameter(endValue, "endValue");
      boolean needsUpdate = true;
      // The comparison is by identity, not Matrix.equals. A new Matrix object with equal values
      // still causes a decomposition, while a matrix changed in place keeps the old cached values.
      if (this.cachedConfig.lastStart != startValue || this.cachedConfig.lastEnd != endValue) {
         needsUpdate = false;
      }

      // After this flip, needsUpdate is true exactly when either matrix object differs from the
      // cached one.
      needsUpdate ^= true;
      // the start and end values are decomposed only when the animated matrices change
      if (needsUpdate) {
         ImageMatrixValues values = new ImageMatrixValues();
         float startTranslationX = values.getTranslateX(startValue);
         float startTranslationY = values.getTranslateY(startValue);
         float startScale = values.getScaleX(startValue);
         float endTranslationX = values.getTranslateX(endValue);
         float endTranslationY = values.getTranslateY(endValue);
         float endScale = values.getScaleX(endValue);
         this.cachedConfig = new MatrixTransitionEvaluator.TransformConfig(startValue, endValue, startTranslationX, startTranslationY, startScale, endTranslationX, endTranslationY, endScale);
      }

      MatrixTransitionEvaluator.TransformConfig config = this.cachedConfig;
      // Each component is blended linearly. For example, fraction 0.5 between scale 1 at
      // translation (0, 0) and scale 3 at (100, 40) gives scale 2 at (50, 20).
      Float translationX = this.floatEvaluator.evaluate(fraction, config.initialTranslationX, config.endTranslationX);
      Float translationY = this.floatEvaluator.evaluate(fraction, config.initialTranslationY, config.endTranslationY);
      Float scale = this.floatEvaluator.evaluate(fraction, config.initialScale, config.endScale);
      Matrix result = this.matrix;
      // Scale is applied before translation, so x maps to x*scale + dx. With the numbers above, x
      // = 10 maps to 70.
      result.reset();
      Intrinsics.checkNotNullExpressionValue(scale, "scale");
      result.postScale(scale.floatValue(), scale.floatValue());
      Intrinsics.checkNotNullExpressionValue(translationX, "translationX");
      float dx = translationX.floatValue();
      Intrinsics.checkNotNullExpressionValue(translationY, "translationY");
      result.postTranslate(dx, translationY.floatValue());
      return result;
   }

   /**
    * An immutable snapshot of the decomposed start and end values together with the matrices they
    * came from. Equality and hashing cover all eight fields.
    */
   public static final class TransformConfig {
      public final float endScale;
      public final float endTranslationX;
      public final float endTranslationY;
      public final float initialScale;
      public final float initialTranslationX;
      public final float initialTranslationY;
      public final Matrix lastEnd;
      public final Matrix lastStart;

      public TransformConfig() {
         this(0);
      }

      /**
       * The flags argument is not read. This constructor yields null matrices and all-zero values.
       */
      public TransformConfig(int flags) {
         this((Matrix)null, (Matrix)null, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F);
      }

      public TransformConfig(Matrix lastStart, Matrix lastEnd, float initialTranslationX, float initialTranslationY, float initialScale, float endTranslationX, float endTranslationY, float endScale) {
         this.lastStart = lastStart;
         this.lastEnd = lastEnd;
         this.initialTranslationX = initialTranslationX;
         this.initialTranslationY = initialTranslationY;
         this.initialScale = initialScale;
         this.endTranslationX = endTranslationX;
         this.endTranslationY = endTranslationY;
         this.endScale = endScale;
      }

      /**
       * Matrices are compared with the null-safe Intrinsics.areEqual and floats with
       * Float.compare. As a result, NaN equals NaN, while 0.0 and -0.0 differ.
       */
      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof MatrixTransitionEvaluator.TransformConfig)) {
            return false;
         } else {
            MatrixTransitionEvaluator.TransformConfig config = (MatrixTransitionEvaluator.TransformConfig)other;
            if (!Intrinsics.areEqual(this.lastStart, config.lastStart)) {
               return false;
            } else if (!Intrinsics.areEqual(this.lastEnd, config.lastEnd)) {
               return false;
            } else if (Float.compare(this.initialTranslationX, config.initialTranslationX) != 0) {
               return false;
            } else if (Float.compare(this.initialTranslationY, config.initialTranslationY) != 0) {
               return false;
            } else if (Float.compare(this.initialScale, config.initialScale) != 0) {
               return false;
            } else if (Float.compare(this.endTranslationX, config.endTranslationX) != 0) {
               return false;
            } else if (Float.compare(this.endTranslationY, config.endTranslationY) != 0) {
               return false;
            } else {
               return Float.compare(this.endScale, config.endScale) == 0;
            }
         }
      }

      /**
       * Null matrices contribute 0, and the fields are folded in declaration order with the
       * multiplier 31. The result agrees with equals because both use the same fields and the same
       * float semantics.
       */
      @Override
      public final int hashCode() {
         Matrix matrix = this.lastStart;
         int endHash = 0;
         int startHash;
         if (matrix == null) {
            startHash = 0;
         } else {
            startHash = matrix.hashCode();
         }

         matrix = this.lastEnd;
         if (matrix != null) {
            endHash = matrix.hashCode();
         }

         int hash = (startHash * 31 + endHash) * 31;
         hash = (hash + Float.hashCode(this.initialTranslationX)) * 31;
         hash = (hash + Float.hashCode(this.initialTranslationY)) * 31;
         hash = (hash + Float.hashCode(this.initialScale)) * 31;
         hash = (hash + Float.hashCode(this.endTranslationX)) * 31;
         hash = (hash + Float.hashCode(this.endTranslationY)) * 31;
         return Float.hashCode(this.endScale) + hash;
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder("Config(lastStart=");
         builder.append(this.lastStart);
         builder.append(", lastEnd=");
         builder.append(this.lastEnd);
         builder.append(", initialTranslationX=");
         builder.append(this.initialTranslationX);
         builder.append(", initialTranslationY=");
         builder.append(this.initialTranslationY);
         builder.append(", initialScale=");
         builder.append(this.initialScale);
         builder.append(", endTranslationX=");
         builder.append(this.endTranslationX);
         builder.append(", endTranslationY=");
         builder.append(this.endTranslationY);
         builder.append(", endScale=");
         builder.append(this.endScale);
         builder.append(')');
         return builder.toString();
      }
   }
}
