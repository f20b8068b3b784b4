/*
 * Holds one animation segment: start and end values, a start frame, an optional end frame and up
 * to three interpolators. getStartProgress and getEndProgress map the frames onto fractions of the
 * composition's frame range, computing each once and caching it behind a Float.MIN_VALUE marker;
 * with no composition they return 0 and 1.
 */
package app.media2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    /**
     * endValue and endFrame are the only reassignable fields, yet a cached endProgress is not
     * recomputed after endFrame changes.
     */
    public T endValue;
    public Float endFrame;
    public final LottieComposition composition;
    public final float startFrame;
    public final Interpolator interpolator;
    public final T startValue;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;

    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;

    public float cachedStartFloat = -3987645.8f;
    public float cachedEndFloat = -3987645.8f;
    public int cachedStartInt = 784923401;
    public int cachedEndInt = 784923401;

    public PointF cachedStartPoint = null;
    public PointF cachedEndPoint = null;

    /**
     * Single-value form: both ends share the value, the null interpolators make isStatic true, and
     * the null composition pins progress to 0 and 1.
     */
    public Keyframe(T startValue) {
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(LottieComposition composition, PointF startValue, PointF endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Leaves endFrame null, which makes getEndProgress return 1.
     */
    public Keyframe(LottieComposition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    // Start of this keyframe as a fraction of the composition's frame range.
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 60 and startFrame 15 give 15 / 60 = 0.25; a
            // composition whose start and end frames are equal makes the quotient infinite or NaN.
            startProgress = (startFrame - composition.getStartFrame()) / (composition.getEndFrame() - composition.getStartFrame());
        }
        return startProgress;
    }

    // End of this keyframe as a fraction of the composition's frame range; 1 when it has no end frame.
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Continuing the example, endFrame 45 adds (45 - 15) / 60 = 0.5, so endProgress is
                // 0.75.
                float endValueFloat = (endFrame - startFrame) / (composition.getEndFrame() - composition.getStartFrame());
                endProgress = startProgress + endValueFloat;
            }
        }
        return endProgress;
    }

    /**
     * True only when all three interpolators are null, as the single-value constructor always
     * leaves them.
     */
    public final boolean isStatic() {
        return interpolator == null && xInterpolator == null && yInterpolator == null;
    }

    @Override
    public final String toString() {
        // Leaves out the composition and the x and y interpolators.
        return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }

}
