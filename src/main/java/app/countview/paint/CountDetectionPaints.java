/*
 * Builds, once at construction, the five anti-aliased Paint objects used to draw detection boxes
 * and their labels, from a LabelStyle and a BoxStyle. The box fill and outline paints take their
 * colours and stroke width from BoxStyle. The label paint takes its text colour and size from
 * LabelStyle.
 */
package app.countview.paint;

import android.graphics.Paint;

import app.countview.style.BoxStyle;

import app.countview.style.LabelStyle;

public final class CountDetectionPaints {
   public final Paint accentPaint;
   public final LabelStyle config;
   public final Paint fillPaint;
   public final Paint labelPaint;
   public final Paint outlinePaint;
   public final Paint strokePaint;

   /**
    * strokePaint and fillPaint get LabelStyle's stroke width but no colour in this constructor. Of
    * the five paints, only these two are left without a colour here.
    */
   public CountDetectionPaints(LabelStyle labelStyle, BoxStyle boxStyle) {
      this.config = labelStyle;
      Paint paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(labelStyle.strokeWidth);
      this.strokePaint = paint;
      paint = new Paint();
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(labelStyle.strokeWidth);
      this.fillPaint = paint;
      paint = new Paint();
      paint.setColor(boxStyle.fillColor);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      paint.setStrokeWidth(boxStyle.strokeWidth);
      this.accentPaint = paint;
      // The outline is stroked in BoxStyle's stroke colour, while accentPaint fills with its fill
      // colour; both use the same BoxStyle stroke width.
      Paint outline = new Paint();
      outline.setColor(boxStyle.strokeColor);
      outline.setAntiAlias(true);
      outline.setStyle(Paint.Style.STROKE);
      outline.setStrokeWidth(boxStyle.strokeWidth);
      this.outlinePaint = outline;
      paint = new Paint();
      paint.setColor(labelStyle.textColor);
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL_AND_STROKE);
      paint.setTextSize(labelStyle.textSize);
      this.labelPaint = paint;
   }
}
