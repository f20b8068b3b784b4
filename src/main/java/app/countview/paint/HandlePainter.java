/*
 * Prepares three anti-aliased paints from a TemplateStyle and uses them to draw a circular handle
 * at a given point. outerPaint strokes in strokeColor at strokeWidth, and ringPaint strokes in
 * ringColor at ringWidth.
 */
package app.countview.paint;

import android.graphics.Canvas;
import android.graphics.Paint;

import app.countview.style.TemplateStyle;

public final class HandlePainter {
   public final TemplateStyle config;
   public final Paint fillPaint;
   public final Paint outerPaint;
   public final Paint ringPaint;

   public HandlePainter(TemplateStyle style) {
      this.config = style;
      Paint paint = new Paint();
      paint.setColor(style.strokeColor);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(style.strokeWidth);
      this.outerPaint = paint;
      paint = new Paint();
      paint.setColor(style.fillColor);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      this.fillPaint = paint;
      paint = new Paint();
      paint.setColor(style.ringColor);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(style.ringWidth);
      this.ringPaint = paint;
   }

   /**
    * The fill is drawn first and the ring second, at the same radius, so the ring sits on top.
    * Because a stroke is centred on the circle, the ring overlaps the fill's edge by half of
    * ringWidth.
    */
   public final void drawHandle(Canvas canvas, float x, float y) {
      canvas.drawCircle(x, y, this.config.radius, this.fillPaint);
      canvas.drawCircle(x, y, this.config.radius, this.ringPaint);
   }
}
