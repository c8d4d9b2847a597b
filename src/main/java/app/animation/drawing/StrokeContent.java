/*
 * Draws animated strokes for the paths of a layer. The constructor turns the opacity, width, dash
 * pattern, dash offset and, if the layer has a blur effect, blur values into keyframe animations,
 * hands them to the layer and listens to each, so any value change invalidates the drawable.
 * setContents sorts the following path contents into groups, each with an optional trim path; draw
 * sets the paint from the current animated values and strokes each group, trimming it along its
 * length where a trim path applies, and getBounds measures all groups. The scratch path, trimmed
 * path, measure and bounds fields are reused on every call.
 */
package app.animation.drawing;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import app.paint.AlphaPaint;
import app.store.LottieDrawable;

import app.animation.keyframe.AnimationListener;
import app.animation.keyframe.AnimationValue;
import app.animation.keyframe.KeyframeAnimation;

import app.animation.model.AnimatableFloatValue;
import app.animation.model.AnimatableIntegerValue;

import app.animation.layer.BaseLayer;

import app.animation.utils.AlphaCallback;
import app.animation.utils.ColorCompat;
import app.animation.utils.MiscUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class StrokeContent implements AnimationListener, ContentsListener, DrawableContent {
   /**
    * Reused by draw to measure contour lengths for trimming.
    */
   public final PathMeasure pathMeasure = new PathMeasure();
   /**
    * Scratch path that draw and getBounds reset and fill with combined group paths.
    */
   public final Path path = new Path();
   /**
    * Holds a copy of one content's path, so trimming does not change the content's own path.
    */
   public final Path trimmedPath = new Path();
   public final RectF bounds = new RectF();
   /**
    * Filled by setContents with PathGroup entries; draw and getBounds walk them in order.
    */
   public final ArrayList pathGroups = new ArrayList();
   /**
    * One stroke paint whose alpha, width, dash effect and mask filter are updated on each draw.
    */
   public final AlphaPaint strokePaint = new AlphaPaint(1, 0);
   public final LottieDrawable lottieDrawable;
   public final BaseLayer baseLayer;
   public final KeyframeAnimation opacity;
   public final KeyframeAnimation widthAnim;
   public final KeyframeAnimation dashOffset;
   public final ArrayList dashAnims;
   /**
    * One slot per dash animation, refilled with clamped values before each dashed draw.
    */
   public final float[] dashValues;
   /**
    * Stays null unless the layer had a blur effect at construction.
    */
   public KeyframeAnimation blurAnim;
   /**
    * Last blur radius applied, so an unchanged radius keeps the current mask filter.
    */
   public float lastBlur;

   public StrokeContent(LottieDrawable drawable, BaseLayer layer, Paint.Cap cap, Paint.Join join, float miterLimit, AnimatableIntegerValue opacityValue, AnimatableFloatValue widthValue, ArrayList dashPattern, AnimatableFloatValue offsetValue) {
      super();
      this.lastBlur = 0.0F;
      this.lottieDrawable = drawable;
      this.baseLayer = layer;
      this.strokePaint.setStyle(Paint.Style.STROKE);
      this.strokePaint.setStrokeCap(cap);
      this.strokePaint.setStrokeJoin(join);
      this.strokePaint.setStrokeMiter(miterLimit);
      this.opacity = (KeyframeAnimation)opacityValue.createAnimation();
      this.widthAnim = (KeyframeAnimation)widthValue.createAnimation();
      // A null offset value leaves dashOffset null, and draw then uses an offset of 0.
      if (offsetValue == null) {
         this.dashOffset = null;
      } else {
         this.dashOffset = (KeyframeAnimation)offsetValue.createAnimation();
      }

      // An empty dash pattern leaves both empty, and draw then sets no dash effect.
      this.dashAnims = new ArrayList(dashPattern.size());
      this.dashValues = new float[dashPattern.size()];

      for(int index = 0; index < dashPattern.size(); index++) {
         this.dashAnims.add(((AnimatableFloatValue)dashPattern.get(index)).createAnimation());
      }

      // Every animation is added to the layer and then gets this as update listener, so
      // onValueChanged runs whenever any of them changes.
      layer.addAnimation((AnimationValue)this.opacity);
      layer.addAnimation((AnimationValue)this.widthAnim);

      for(int index = 0; index < this.dashAnims.size(); index++) {
         layer.addAnimation((AnimationValue)this.dashAnims.get(index));
      }

      KeyframeAnimation offset = this.dashOffset;
      if (offset != null) {
         layer.addAnimation((AnimationValue)offset);
      }

      this.opacity.addUpdateListener((AnimationListener)this);
      this.widthAnim.addUpdateListener((AnimationListener)this);

      for(int index = 0; index < this.dashAnims.size(); index++) {
         ((AnimationValue)this.dashAnims.get(index)).addUpdateListener((AnimationListener)this);
      }

      offset = this.dashOffset;
      if (offset != null) {
         offset.addUpdateListener((AnimationListener)this);
      }

      // The blur animation is created, listened to and added to the layer only when the layer
      // reports a blur effect.
      if (layer.getBlurEffect() != null) {
         this.blurAnim = ((AnimatableFloatValue)layer.getBlurEffect().blurValue).createAnimation();
         this.blurAnim.addUpdateListener((AnimationListener)this);
         layer.addAnimation(this.blurAnim);
      }

   }

   public final void onValueChanged() {
      // A value change only asks the drawable to redraw; the new values are read in draw.
      this.lottieDrawable.invalidateSelf();
   }

   public final void setContents(List before, List after) {
      PathGroup group;
      TrimPath groupTrimPath = null;
      PathGroup currentGroup = null;

      // The last trim path of type 2 found in the earlier contents applies to all groups without their own.
      for(int index = before.size() - 1; index >= 0; index--) {
         ContentsListener content = (ContentsListener)before.get(index);
         if (content instanceof TrimPath) {
            TrimPath trimPath = (TrimPath)content;
            if (trimPath.type == 2) {
               // The scan runs from the end down and overwrites, so the trim path kept is the type
               // 2 one with the lowest index in before.
               groupTrimPath = trimPath;
            }
         }
      }

      if (groupTrimPath != null) {
         // This listens to the shared trim path as well as to each trim path that opens a group
         // below.
         groupTrimPath.addListener((ContentsListener)this);
      }

      // Walks after from last to first: path contents join the current group, made on demand with
      // the shared trim path, other non-trim contents are passed over, and each type 2 trim path
      // closes the current group and opens one bound to itself. E.g. after = [A, T, B, C] with T a
      // type 2 trim gives groups {C, B} with the shared trim, then {A} with T.
      int remaining = after.size();

      while(remaining - 1 >= 0) {
         ContentsListener content = (ContentsListener)after.get(remaining - 1);
         if (!(content instanceof TrimPath) || ((TrimPath)content).type != 2) {
            if (content instanceof PathContent) {
               group = currentGroup;
               if (currentGroup == null) {
                  group = new PathGroup(groupTrimPath);
               }

               group.paths.add((PathContent)content);
            } else {
               group = currentGroup;
            }

            currentGroup = group;
            --remaining;
            continue;
         }

         TrimPath trimPath = (TrimPath)content;
         if (currentGroup != null) {
            this.pathGroups.add(currentGroup);
         }

         currentGroup = new PathGroup(trimPath);
         trimPath.addListener((ContentsListener)this);
         --remaining;
      }

      // The last open group is stored here, since inside the loop a group is stored only when a
      // trim path follows it.
      if (currentGroup != null) {
         this.pathGroups.add(currentGroup);
      }

   }

   public void draw(Canvas canvas, Matrix matrix, int alpha, AlphaCallback callback) {
      // Maps the origin and a second fixed point through the matrix; when the results share an x
      // or a y coordinate the drawing is treated as degenerate and skipped.
      float[] points = (float[])MiscUtils.pointsPool.get();
      points[0] = 0.0F;
      points[1] = 0.0F;
      points[2] = 37394.73F;
      points[3] = 39575.234F;
      matrix.mapPoints(points);
      boolean degenerate;
      if (points[0] == points[2] || points[1] == points[3]) {
         degenerate = true;
      } else {
         degenerate = false;
      }

      if (!degenerate) {
         // Opacity runs 0 to 100, so layer alpha 200 with opacity 50 gives 100, then clamped by
         // clampAlpha.
         float opacityFraction = (float)(Integer)this.opacity.getValue() / 100.0F;
         int paintAlpha = ColorCompat.clampAlpha((int)((float)alpha * opacityFraction));
         AlphaPaint paint = this.strokePaint;
         paint.setAlpha(paintAlpha);
         paint.setStrokeWidth(this.widthAnim.getFloatValue());
         // A width of zero or less skips all drawing, including dash and blur setup.
         boolean invisible = paint.getStrokeWidth() <= 0.0F;

         if (!invisible) {
            if (!this.dashAnims.isEmpty()) {
               // Even indices are dash lengths, raised to at least 1, and odd indices are gaps,
               // raised to at least 0.1, so an animated [0, 0] becomes [1, 0.1].
               for(int index = 0; index < this.dashAnims.size(); index++) {
                  float dash = (Float)((AnimationValue)this.dashAnims.get(index)).getValue();
                  this.dashValues[index] = dash;
                  if (index % 2 == 0) {
                     if (dash < 1.0F) {
                        this.dashValues[index] = 1.0F;
                     }
                  } else if (dash < 0.1F) {
                     this.dashValues[index] = 0.1F;
                  }
               }

               KeyframeAnimation offsetAnim = this.dashOffset;
               float offset;
               if (offsetAnim == null) {
                  offset = 0.0F;
               } else {
                  offset = (Float)offsetAnim.getValue();
               }

               // A new effect is built on each dashed draw with the current offset, or 0 without
               // an offset animation.
               paint.setPathEffect(new DashPathEffect(this.dashValues, offset));
            }

            KeyframeAnimation blur = this.blurAnim;
            if (blur != null) {
               float radius = (Float)blur.getValue();
               // A zero radius removes the mask filter; a radius that differs from lastBlur reuses
               // the layer's cached filter when the layer's cached radius matches, otherwise
               // builds one with half the radius, e.g. 10 gives 5, and caches it on the layer.
               if (radius == 0.0F) {
                  paint.setMaskFilter(null);
               } else if (radius != this.lastBlur) {
                  BaseLayer layer = this.baseLayer;
                  BlurMaskFilter filter;
                  if (layer.cachedBlurRadius == radius) {
                     filter = layer.cachedBlurFilter;
                  } else {
                     filter = new BlurMaskFilter(radius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                     layer.cachedBlurFilter = filter;
                     layer.cachedBlurRadius = radius;
                  }

                  paint.setMaskFilter(filter);
               }

               // lastBlur is updated even for 0, so a later nonzero radius always sets a filter
               // again.
               this.lastBlur = radius;
            }

            if (callback != null) {
               // The callback gets the opacity on a 0 to 255 scale, e.g. 50 gives 127.
               callback.apply((int)(opacityFraction * 255.0F), paint);
            }

            canvas.save();
            // Paths are stroked in the matrix's space; the single restore after all groups undoes
            // this.
            canvas.concat(matrix);

            for(int groupIndex = 0; groupIndex < this.pathGroups.size(); groupIndex++) {
               PathGroup group = (PathGroup)this.pathGroups.get(groupIndex);
               TrimPath trimPath = group.trimPath;
               ArrayList paths = group.paths;
               Path combined = this.path;
               if (trimPath != null) {
                  // With a trim path, all of the group's paths are combined first so the total
                  // length can be measured.
                  combined.reset();

                  for(int index = paths.size() - 1; index >= 0; index--) {
                     combined.addPath(((PathContent)paths.get(index)).getPath());
                  }

                  float start = (Float)trimPath.start.getValue() / 100.0F;
                  float end = (Float)trimPath.end.getValue() / 100.0F;
                  float offset = (Float)trimPath.offset.getValue() / 360.0F;
                  // A trim covering nearly everything, start below 1% and end above 99%, strokes
                  // the combined path untrimmed.
                  if (start < 0.01F && end > 0.99F) {
                     canvas.drawPath(combined, paint);
                  } else {
                     PathMeasure measure = this.pathMeasure;
                     measure.setPath(combined, false);
                     float totalLength = measure.getLength();

                     // The first getLength covers the first contour and the loop adds each further
                     // one, so totalLength spans every contour.
                     while(measure.nextContour()) {
                        totalLength += measure.getLength();
                     }

                     // Lengths are absolute along the group: total 200, start 0.25, end 0.75 and
                     // offset 0.1 give offset 20, start 70 and end min(170, 269) = 170; the cap
                     // keeps the span under one full length.
                     float offsetLength = offset * totalLength;
                     float startLength = start * totalLength + offsetLength;
                     float endLength = Math.min(end * totalLength + offsetLength, startLength + totalLength - 1.0F);
                     float currentLength = 0.0F;

                     // Visits the content paths in the order they were combined, with
                     // currentLength as the point where each one starts along the total.
                     for(int index = paths.size() - 1; index >= 0; --index) {
                        Path contentPath = ((PathContent)paths.get(index)).getPath();
                        Path trimmed = this.trimmedPath;
                        trimmed.set(contentPath);
                        measure.setPath(trimmed, false);
                        float length = measure.getLength();
                        float overflow;
                        // The trimmed end wraps past the total length back into this segment.
                        if (endLength > totalLength && (overflow = endLength - totalLength) < currentLength + length && currentLength < overflow) {
                           float trimStart;
                           if (startLength > totalLength) {
                              trimStart = (startLength - totalLength) / length;
                           } else {
                              trimStart = 0.0F;
                           }

                           // E.g. two 100-long paths, start 0.5, end 1 and offset 0.25 give start
                           // 150 and end 250; overflow 50 trims the first path to 0..0.5 here, and
                           // the branch below trims the second to 0.5..1.
                           MiscUtils.applyTrimPath(trimmed, trimStart, Math.min(overflow / length, 1.0F), 0.0F);
                           canvas.drawPath(trimmed, paint);
                        } else {
                           float nextLength = currentLength + length;
                           // A path lying wholly before start or wholly after end is skipped.
                           if (!(nextLength < startLength) && !(currentLength > endLength)) {
                              // A path lying wholly inside the span is stroked untrimmed.
                              if (nextLength <= endLength && startLength < currentLength) {
                                 canvas.drawPath(trimmed, paint);
                              } else {
                                 // Otherwise it is cut to fractions of its own length, e.g. length
                                 // 100 starting at 50 with start 70 and end 170 gives 0.2 to 1.
                                 float trimStart;
                                 if (startLength < currentLength) {
                                    trimStart = 0.0F;
                                 } else {
                                    trimStart = (startLength - currentLength) / length;
                                 }

                                 float trimEnd;
                                 if (endLength > nextLength) {
                                    trimEnd = 1.0F;
                                 } else {
                                    trimEnd = (endLength - currentLength) / length;
                                 }

                                 MiscUtils.applyTrimPath(trimmed, trimStart, trimEnd, 0.0F);
                                 canvas.drawPath(trimmed, paint);
                              }
                           }
                        }

                        // currentLength advances for every path, drawn or not.
                        currentLength += length;
                     }
                  }
               } else {
                  // Without a trim path the group's paths are combined and stroked in one call.
                  combined.reset();

                  for(int index = paths.size() - 1; index >= 0; --index) {
                     combined.addPath(((PathContent)paths.get(index)).getPath());
                  }

                  canvas.drawPath(combined, paint);
               }
            }

            canvas.restore();
         }
      }

   }

   /**
    * Combines every group's paths transformed by matrix, computes their bounds, then widens them
    * by half the stroke width and one more unit on each side, e.g. width 4 adds 3 per side; the
    * result also stays in the bounds field.
    */
   public final void getBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
      Path combined = this.path;
      combined.reset();

      for(int groupIndex = 0; groupIndex < this.pathGroups.size(); groupIndex++) {
         PathGroup group = (PathGroup)this.pathGroups.get(groupIndex);

         for(int index = 0; index < group.paths.size(); index++) {
            combined.addPath(((PathContent)group.paths.get(index)).getPath(), matrix);
         }
      }

      combined.computeBounds(this.bounds, false);
      float halfWidth = this.widthAnim.getFloatValue();
      RectF bounds = this.bounds;
      halfWidth /= 2.0F;
      bounds.set(bounds.left - halfWidth, bounds.top - halfWidth, bounds.right + halfWidth, bounds.bottom + halfWidth);
      outBounds.set(bounds);
      outBounds.set(outBounds.left - 1.0F, outBounds.top - 1.0F, outBounds.right + 1.0F, outBounds.bottom + 1.0F);
   }
}
