/*
 * Describes one cubic Bézier segment by two control points and an end point, with a debug string;
 * no start point is stored.
 */
package app.drawing;

import android.annotation.SuppressLint;
import android.graphics.PointF;

public final class CubicBezier {
    public final PointF controlPoint1;
    public final PointF controlPoint2;
    public final PointF endPoint;

    public CubicBezier() {
        this.controlPoint1 = new PointF();
        this.controlPoint2 = new PointF();
        this.endPoint = new PointF();
    }

    /**
     * Stores the given points as they are, so later changes to them show through this curve.
     */
    public CubicBezier(PointF controlPoint1, PointF controlPoint2, PointF endPoint) {
        this.controlPoint1 = controlPoint1;
        this.controlPoint2 = controlPoint2;
        this.endPoint = endPoint;
    }

    /**
     * String.format uses the default locale, so the decimal separator may be a comma; the end
     * point prints first, e.g. endPoint (1,2) gives "v=1.00,2.00".
     */
    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        return String.format("v=%.2f,%.2f cp1=%.2f,%.2f cp2=%.2f,%.2f",
                endPoint.x, endPoint.y,
                controlPoint1.x, controlPoint1.y,
                controlPoint2.x, controlPoint2.y);
    }
}
