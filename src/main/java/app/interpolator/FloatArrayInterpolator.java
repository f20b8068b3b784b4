/*
 * Maps 0..1 through evenly spaced sample values, interpolating linearly between neighbours; inputs
 * at or beyond the ends return exactly 0 or 1.
 */
package app.interpolator;

import android.view.animation.Interpolator;

public abstract class FloatArrayInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public FloatArrayInterpolator(float[] floatArr) {
        this.values = floatArr;
        this.step = 1.0f / (floatArr.length - 1);
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        // With 5 values and f = 0.6: index 2, step 0.25, fraction (0.6 - 0.5) / 0.25 = 0.4; the
        // min keeps index + 1 in range.
        int iMin = Math.min((int) ((fArr.length - 1) * f), fArr.length - 2);
        float f2 = this.step;
        float f3 = this.values[iMin];
        return (this.values[iMin + 1] - f3) * ((f - (iMin * f2)) / f2) + f3;
    }
}
