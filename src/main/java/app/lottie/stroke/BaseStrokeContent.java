/*
 * Draws an animated stroke for a Lottie layer. The constructor turns the opacity, width, dash and
 * optional dash-offset specs into value animations, passes each to layer.e and subscribes to it,
 * so any value change invalidates the drawable through onValueChanged. setContents sorts the
 * neighbouring path contents into StrokeGroup lists, each tied to the individually applied trim
 * path that governs it, or to none. getBounds and draw both walk these groups. draw first
 * configures the shared paint (alpha, width, dashes, colour filter, blur, shadow) and then strokes
 * each group either whole or trimmed along its length.
 */
package app.lottie.stroke;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

import app.lottie.keyframe.CallbackValueAnimation;
import app.lottie.keyframe.FloatValueAnimation;
import app.lottie.keyframe.IntegerFrameAnimation;
import app.lottie.keyframe.IntegerValueAnimation;
import app.lottie.keyframe.ShadowAnimation;
import app.lottie.keyframe.ValueAnimation;

import app.lottie.keypath.KeyPathQuery;

import app.lottie.model.FloatValueSpec;
import app.lottie.model.IntValueSpec;

import app.lottie.paint.ContentPaint;

import app.lottie.property.PropertyKeys;

import app.lottie.utils.GraphicsHelper;
import app.lottie.utils.MiscHelper;

import app.lottie.value.FrameValueCallback;

import app.tracing.SectionTracer;

public abstract class BaseStrokeContent implements ValueAnimation.Listener, KeyPathResolvable, DrawingElement {
   public final com.airbnb.lottie.model.layer.a_2 layer;
   public final IntegerValueAnimation colorAnimation;
   public CallbackValueAnimation colorFilterAnimation;
   public final FloatValueAnimation widthAnimation;
   public final FloatValueAnimation dashOffsetAnimation;
   public final ArrayList dashAnimations;
   /**
    * Holds one slot per dash animation and is refilled on every draw. Even indices hold dash
    * lengths and odd ones hold gaps.
    */
   public final float[] dashPattern;
   public final LottieDrawable drawable;
   public final PathMeasure pathMeasure;
   public final Path path;
   /**
    * A scratch copy of a single group path, transformed and trimmed during draw.
    */
   public final Path trimmedPath;
   public final RectF bounds;
   /**
    * StrokeGroup entries built by setContents. getBounds and draw read them in list order.
    */
   public final ArrayList groups;
   public final ContentPaint paint;
   public ValueAnimation<Float, Float> blurAnimation;
   /**
    * The blur radius applied at the previous draw. A new mask filter is set only when the radius
    * differs from this value.
    */
   public float lastBlurRadius;
   public ShadowAnimation dropShadowAnimation;

   public BaseStrokeContent(LottieDrawable drawable, com.airbnb.lottie.model.layer.a_2 layer, Paint.Cap cap, Paint.Join join, float miterLimit, IntValueSpec opacity, FloatValueSpec width, List<FloatValueSpec> dashPatternValues, FloatValueSpec dashOffset) {
      this.pathMeasure = new PathMeasure();
      this.path = new Path();
      this.trimmedPath = new Path();
      this.bounds = new RectF();
      this.groups = new ArrayList();
      ContentPaint strokePaint = new ContentPaint(1);
      this.paint = strokePaint;
      this.lastBlurRadius = 0.0F;
      this.drawable = drawable;
      this.layer = layer;
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeCap(cap);
      strokePaint.setStrokeJoin(join);
      strokePaint.setStrokeMiter(miterLimit);
      // The opacity spec feeds colorAnimation, and draw reads it as a percentage from 0 to 100.
      this.colorAnimation = (IntegerValueAnimation)opacity.createAnimation();
      this.widthAnimation = (FloatValueAnimation)width.createAnimation();
      Object offsetAnimation;
      // The dash offset is optional. Without a spec the offset animation stays null and draw uses
      // an offset of 0.
      if (dashOffset == null) {
         offsetAnimation = null;
      } else {
         offsetAnimation = dashOffset.createAnimation();
      }

      this.dashOffsetAnimation = (FloatValueAnimation)offsetAnimation;
      ArrayList animations = new ArrayList(dashPatternValues.size());
      this.dashAnimations = animations;
      // Sized once from the spec list. draw writes one entry per dash animation, so the array
      // length always matches dashAnimations.
      this.dashPattern = new float[dashPatternValues.size()];
      int index;
      for(index = 0; index < dashPatternValues.size(); ++index) {
         animations.add(dashPatternValues.get(index).createAnimation());
      }

      layer.e(this.colorAnimation);
      layer.e(this.widthAnimation);

      for(index = 0; index < this.dashAnimations.size(); ++index) {
         layer.e((ValueAnimation)this.dashAnimations.get(index));
      }

      offsetAnimation = this.dashOffsetAnimation;
      if (offsetAnimation != null) {
         layer.e((ValueAnimation)offsetAnimation);
      }

      this.colorAnimation.addListener(this);
      this.widthAnimation.addListener(this);

      for(index = 0; index < dashPatternValues.size(); ++index) {
         ((ValueAnimation)this.dashAnimations.get(index)).addListener(this);
      }

      offsetAnimation = this.dashOffsetAnimation;
      if (offsetAnimation != null) {
         ((ValueAnimation)offsetAnimation).addListener(this);
      }

      // When layer.m() is non-null, its r spec supplies a blur animation. That animation is
      // subscribed to and passed to layer.e like the others.
      if (layer.m() != null) {
         ValueAnimation<Float, Float> blur = ((FloatValueSpec)layer.m().r).createAnimation();
         this.blurAnimation = blur;
         blur.addListener(this);
         layer.e(this.blurAnimation);
      }

      // A ShadowAnimation is created only when layer.n() is non-null. Otherwise drop-shadow
      // callbacks and drop-shadow drawing are skipped.
      if (layer.n() != null) {
         this.dropShadowAnimation = new ShadowAnimation(this, layer, layer.n());
      }

   }

   @Override
   public final void onValueChanged() {
      this.drawable.invalidateSelf();
   }

   @Override
   public final void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
      // This loop scans contentsBefore from the end back to the start without stopping, so the
      // individually applied trim path it keeps is the earliest one in the list. For example, [T1,
      // P, T2] leaves T1.
      int index = contentsBefore.size() - 1;
      BaseStrokeContent.StrokeGroup currentGroup = null;
      TrimPathElement trimPathBefore = null;

      for(; index >= 0; --index) {
         ContentElement content = contentsBefore.get(index);
         if (content instanceof TrimPathElement) {
            TrimPathElement trimPath = (TrimPathElement)content;
            if (trimPath.type == ShapeTrimPath.Type.INDIVIDUALLY) {
               trimPathBefore = trimPath;
            }
         }
      }

      if (trimPathBefore != null) {
         trimPathBefore.addListener(this);
      }

      // each individually trimmed path starts a new group of the paths that follow it
      for(index = contentsAfter.size() - 1; index >= 0; --index) {
         ContentElement content = contentsAfter.get(index);
         if (content instanceof TrimPathElement) {
            TrimPathElement trimPath = (TrimPathElement)content;
            if (trimPath.type == ShapeTrimPath.Type.INDIVIDUALLY) {
               if (currentGroup != null) {
                  this.groups.add(currentGroup);
               }

               currentGroup = new BaseStrokeContent.StrokeGroup(trimPath);
               trimPath.addListener(this);
               // The trim path itself is not stored as a path.
               continue;
            }
         }

         if (content instanceof PathElement) {
            if (currentGroup == null) {
               // Paths reached before any trim path fall under trimPathBefore. That may be null,
               // which means the group is not trimmed.
               currentGroup = new BaseStrokeContent.StrokeGroup(trimPathBefore);
            }

            currentGroup.paths.add((PathElement)content);
         }
      }

      // The last open group is added only here. Without this step, the group nearest the start of
      // contentsAfter would be lost.
      if (currentGroup != null) {
         this.groups.add(currentGroup);
      }

   }

   @Override
   public final void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
      // The paths of all groups, trimmed or not, are combined in parentMatrix space before the
      // bounds are measured.
      this.path.reset();

      for(int groupIndex = 0; groupIndex < this.groups.size(); ++groupIndex) {
         BaseStrokeContent.StrokeGroup group = (BaseStrokeContent.StrokeGroup)this.groups.get(groupIndex);

         for(int pathIndex = 0; pathIndex < group.paths.size(); ++pathIndex) {
            this.path.addPath(((PathElement)group.paths.get(pathIndex)).getPath(), parentMatrix);
         }
      }

      this.path.computeBounds(this.bounds, false);
      float width = this.widthAnimation.getFloatValue();
      RectF rect = this.bounds;
      float left = rect.left;
      float halfWidth = width / 2.0F;
      // Grows the bounds by half the animated stroke width on each side, and the next step adds
      // one more unit per side. For example, width 4 on a 10x10 path adds 2 and then 1 per side,
      // giving 16x16.
      rect.set(left - halfWidth, rect.top - halfWidth, rect.right + halfWidth, rect.bottom + halfWidth);
      outBounds.set(this.bounds);
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
      SectionTracer.endSection();
   }

   @Override
   public void addValueCallback(FrameValueCallback callback, Object property) {
      ValueAnimation animation;
      // Properties are matched by identity against PropertyKeys. Opacity, stroke width and an
      // existing blur animation fall through to setValueCallback at the end.
      if (property == PropertyKeys.OPACITY) {
         animation = this.colorAnimation;
      } else if (property == PropertyKeys.STROKE_WIDTH) {
         animation = this.widthAnimation;
      } else if (property == PropertyKeys.COLOR_FILTER) {
         CallbackValueAnimation colorFilter = this.colorFilterAnimation;
         if (colorFilter != null) {
            // An earlier colour-filter animation is passed to layer.q before it is replaced. A
            // null callback leaves no colour-filter animation.
            this.layer.q(colorFilter);
         }

         if (callback == null) {
            this.colorFilterAnimation = null;
            return;
         }

         this.colorFilterAnimation = new CallbackValueAnimation<>(callback, null);
         colorFilter = this.colorFilterAnimation;
         colorFilter.addListener(this);
         this.layer.e(colorFilter);
         return;
      } else if (property == PropertyKeys.BLUR_RADIUS) {
         animation = this.blurAnimation;
         // When the layer gave no blur spec, a callback-driven animation is created so blur can
         // still be set from code. A later call for blur finds that animation and only swaps its
         // callback.
         if (animation == null) {
            this.blurAnimation = new CallbackValueAnimation<>(callback, null);
            ValueAnimation blur = this.blurAnimation;
            blur.addListener(this);
            this.layer.e(blur);
            return;
         }
      } else {
         ShadowAnimation dropShadow;
         // Drop-shadow properties reach the ShadowAnimation parts only when one exists. Any other
         // property is ignored.
         if (property == PropertyKeys.DROP_SHADOW_COLOR) {
            dropShadow = this.dropShadowAnimation;
            if (dropShadow != null) {
               dropShadow.color.setValueCallback(callback);
            }
         }

         if (property == PropertyKeys.DROP_SHADOW_OPACITY) {
            dropShadow = this.dropShadowAnimation;
            if (dropShadow != null) {
               dropShadow.setOpacityCallback(callback);
            }
         }

         if (property == PropertyKeys.DROP_SHADOW_DIRECTION) {
            dropShadow = this.dropShadowAnimation;
            if (dropShadow != null) {
               dropShadow.direction.setValueCallback(callback);
            }
         }

         if (property == PropertyKeys.DROP_SHADOW_DISTANCE) {
            dropShadow = this.dropShadowAnimation;
            if (dropShadow != null) {
               dropShadow.distance.setValueCallback(callback);
            }
         }

         if (property == PropertyKeys.DROP_SHADOW_RADIUS) {
            dropShadow = this.dropShadowAnimation;
            if (dropShadow != null) {
               dropShadow.radius.setValueCallback(callback);
               return;
            }
         }

         return;
      }

      animation.setValueCallback(callback);
   }

   @Override
   public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
      // a matrix that maps two distinct points onto one line collapses the stroke, so nothing is drawn
      float[] points = GraphicsHelper.threadLocalPoints.get();
      points[0] = 0.0F;
      points[1] = 0.0F;
      points[2] = 37394.73F;
      points[3] = 39575.234F;
      parentMatrix.mapPoints(points);
      int collapsed;
      // The stroke counts as collapsed when the mapped points share an x or a y value. For
      // example, a matrix that scales x by 0 sends both points to x = 0, and nothing is drawn.
      if (points[0] != points[2] && points[1] != points[3]) {
         collapsed = 0;
      } else {
         collapsed = 1;
      }

      if (collapsed != 0) {
         SectionTracer.endSection();
      } else {
         IntegerFrameAnimation opacity = (IntegerFrameAnimation)this.colorAnimation;
         // Combines the parent alpha (0 to 255) with opacity (0 to 100). For example, parentAlpha
         // 255 and opacity 50 give 127.5, which is truncated to 127 and then clamped to the range
         // 0 to 255.
         int alpha = (int)(parentAlpha / 255.0F * opacity.getIntValue(opacity.getCurrentKeyframe(), opacity.getInterpolatedProgress()) / 100.0F * 255.0F);
         this.paint.setAlpha(Math.max(0, Math.min(255, alpha)));
         // The stroke width follows the matrix scale. A width that works out to 0 or less draws
         // nothing.
         this.paint.setStrokeWidth(this.widthAnimation.getFloatValue() * GraphicsHelper.getScale(parentMatrix));
         if (this.paint.getStrokeWidth() <= 0.0F) {
            SectionTracer.endSection();
         } else {
            if (!this.dashAnimations.isEmpty()) {
               float scale = GraphicsHelper.getScale(parentMatrix);

               for(int index = 0; index < this.dashAnimations.size(); ++index) {
                  this.dashPattern[index] = (Float)((ValueAnimation)this.dashAnimations.get(index)).getValue();
                  // dashes are at least 1 and gaps at least 0.1 long
                  if (index % 2 == 0) {
                     if (this.dashPattern[index] < 1.0F) {
                        this.dashPattern[index] = 1.0F;
                     }
                  } else {
                     if (this.dashPattern[index] < 0.1F) {
                        this.dashPattern[index] = 0.1F;
                     }
                  }

                  // Each entry is scaled by the matrix after its minimum is applied. For example,
                  // [0.5, 0, 4, 2] at scale 2 becomes [2, 0.2, 8, 4].
                  this.dashPattern[index] *= scale;
               }

               ValueAnimation offsetAnimation = this.dashOffsetAnimation;
               float dashOffset;
               if (offsetAnimation == null) {
                  dashOffset = 0.0F;
               } else {
                  // The offset scales with the dashes, so the pattern keeps its phase under zoom.
                  dashOffset = (Float)offsetAnimation.getValue() * scale;
               }

               // The path effect is set only when dash animations exist. Otherwise the paint keeps
               // whatever effect it already has.
               this.paint.setPathEffect(new DashPathEffect(this.dashPattern, dashOffset));
            }

            SectionTracer.endSection();
            CallbackValueAnimation colorFilter = this.colorFilterAnimation;
            if (colorFilter != null) {
               this.paint.setColorFilter((ColorFilter)colorFilter.getValue());
            }

            ValueAnimation<Float, Float> blur = this.blurAnimation;
            if (blur != null) {
               float blurRadius = blur.getValue().floatValue();
               // A zero radius clears the mask filter. Otherwise the filter uses half the radius,
               // so radius 10 gives a BlurMaskFilter of 5, and it is set only when the radius
               // changed since the previous draw.
               if (blurRadius == 0.0F) {
                  this.paint.setMaskFilter(null);
               } else if (blurRadius != this.lastBlurRadius) {
                  com.airbnb.lottie.model.layer.a_2 layer = this.layer;
                  BlurMaskFilter filter;
                  // the layer caches the filter for the last radius
                  if (layer.A == blurRadius) {
                     filter = layer.B;
                  } else {
                     filter = layer.B = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                     layer.A = blurRadius;
                  }

                  this.paint.setMaskFilter(filter);
               }

               // The radius is stored even when it is 0, so the next non-zero radius counts as a
               // change.
               this.lastBlurRadius = blurRadius;
            }

            ShadowAnimation dropShadow = this.dropShadowAnimation;
            if (dropShadow != null) {
               dropShadow.applyTo(this.paint);
            }

            for(int groupIndex = 0; groupIndex < this.groups.size(); ++groupIndex) {
               BaseStrokeContent.StrokeGroup group = (BaseStrokeContent.StrokeGroup)this.groups.get(groupIndex);
               if (group.trimPath != null) {
                  this.path.reset();

                  for(int pathIndex = group.paths.size() - 1; pathIndex >= 0; --pathIndex) {
                     this.path.addPath(((PathElement)group.paths.get(pathIndex)).getPath(), parentMatrix);
                  }

                  // Trim start and end are percentages, and the offset is in degrees; all three
                  // become fractions, so an offset of 180 becomes 0.5. A range from below 1% to
                  // above 99% draws the combined path untrimmed.
                  float start = (Float)group.trimPath.startAnimation.getValue() / 100.0F;
                  float end = (Float)group.trimPath.endAnimation.getValue() / 100.0F;
                  float offset = (Float)group.trimPath.offsetAnimation.getValue() / 360.0F;
                  if (start < 0.01F && end > 0.99F) {
                     canvas.drawPath(this.path, this.paint);
                  } else {
                     this.pathMeasure.setPath(this.path, false);
                     // Sums the lengths of every contour of the combined path, not only the first.
                     float totalLength = this.pathMeasure.getLength();

                     while(this.pathMeasure.nextContour()) {
                        totalLength += this.pathMeasure.getLength();
                     }

                     float offsetLength = offset * totalLength;
                     float startLength = start * totalLength + offsetLength;
                     // endLength is capped one unit short of a full lap after startLength. For
                     // example, total 200, start 0.1, end 0.6 and offset 0 give startLength 20 and
                     // endLength min(120, 219) = 120.
                     float endLength = Math.min(end * totalLength + offsetLength, startLength + totalLength - 1.0F);
                     float currentLength = 0.0F;

                     // Each path is measured alone in parentMatrix space, while currentLength
                     // tracks where the path starts along the combined length. Iterating from the
                     // last index restores the contentsAfter order.
                     for(int pathIndex = group.paths.size() - 1; pathIndex >= 0; --pathIndex) {
                        this.trimmedPath.set(((PathElement)group.paths.get(pathIndex)).getPath());
                        this.trimmedPath.transform(parentMatrix);
                        this.pathMeasure.setPath(this.trimmedPath, false);
                        float length = this.pathMeasure.getLength();
                        float wrappedEnd;
                        // the trimmed range may wrap past the end of the whole path
                        if (endLength > totalLength && (wrappedEnd = endLength - totalLength) < currentLength + length && currentLength < wrappedEnd) {
                           // In the wrapped case, wrappedEnd is measured from the start of the
                           // combined length. startValue is non-zero only when startLength itself
                           // passes totalLength.
                           float startValue = startLength > totalLength ? (startLength - totalLength) / length : 0.0F;
                           float endValue = Math.min(wrappedEnd / length, 1.0F);
                           GraphicsHelper.applyTrimPath(this.trimmedPath, startValue, endValue, 0.0F);
                           canvas.drawPath(this.trimmedPath, this.paint);
                        } else {
                           float segmentEnd = currentLength + length;
                           // Paths that end before startLength or start after endLength are
                           // skipped. With the numbers above and two paths of length 100 each, the
                           // first is trimmed to [0.2, 1] and the second to [0, 0.2].
                           if (!(segmentEnd < startLength) && !(currentLength > endLength)) {
                              // A path lying wholly inside the range is drawn without trimming.
                              if (!(segmentEnd <= endLength) || !(startLength < currentLength)) {
                                 float startValue = startLength < currentLength ? 0.0F : (startLength - currentLength) / length;
                                 float endValue = endLength > segmentEnd ? 1.0F : (endLength - currentLength) / length;
                                 GraphicsHelper.applyTrimPath(this.trimmedPath, startValue, endValue, 0.0F);
                              }

                              canvas.drawPath(this.trimmedPath, this.paint);
                           }
                        }

                        currentLength += length;
                     }
                  }

                  SectionTracer.endSection();
               } else {
                  // A group without a trim path is stroked as one combined path.
                  this.path.reset();

                  for(int pathIndex = group.paths.size() - 1; pathIndex >= 0; --pathIndex) {
                     this.path.addPath(((PathElement)group.paths.get(pathIndex)).getPath(), parentMatrix);
                  }

                  SectionTracer.endSection();
                  canvas.drawPath(this.path, this.paint);
                  SectionTracer.endSection();
               }
            }

            SectionTracer.endSection();
         }
      }
   }

   @Override
   public final void resolveKeyPath(KeyPathQuery keyPath, int depth, ArrayList accumulator, KeyPathQuery currentPartialKeyPath) {
      // Key-path matching is delegated to MiscHelper, with this content as the match target.
      MiscHelper.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
   }

   /**
    * Pairs an optional trim path with the paths it governs. The paths are stored in the reverse of
    * their contentsAfter order, and a null trimPath means they are drawn whole.
    */
   public static final class StrokeGroup {
      public final TrimPathElement trimPath;
      public final ArrayList paths = new ArrayList();

      public StrokeGroup(TrimPathElement trimPath) {
         this.trimPath = trimPath;
      }
   }
}
