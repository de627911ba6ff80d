package com.facebook.drawablehierarchy.generic;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.facebook.R;
import com.facebook.drawablehierarchy.drawable.ScalingUtils;
import com.facebook.drawablehierarchy.interfaces.SettableDrawableHierarchy;

import javax.annotation.Nullable;

/**
 * The hierarchy of an image view, drawn in layers: the placeholder (until an image is set), the
 * image (fitted by its scale type, fading in), the progress bar (until the final image), the
 * retry or failure image, and the controller's overlay on top.
 */
public class GenericDrawableHierarchy implements SettableDrawableHierarchy {
  private static final int PLACEHOLDER = 0;
  private static final int IMAGE = 1;
  private static final int PROGRESS_BAR = 2;
  private static final int RETRY = 3;
  private static final int FAILURE = 4;
  private static final int OVERLAY = 5;

  private final Drawable[] layers = new Drawable[6];
  private final boolean[] visible = new boolean[6];
  private final int fadeDuration;
  private final ScalingUtils.ScaleType actualImageScaleType;
  private final TopLevelDrawable topLevelDrawable = new TopLevelDrawable();
  private final Rect imageBounds = new Rect();
  private long fadeStartTime;

  GenericDrawableHierarchy(GenericDrawableHierarchyBuilder builder) {
    fadeDuration = builder.fadeDuration;
    actualImageScaleType = builder.actualImageScaleType;
    setLayer(PLACEHOLDER, builder.resources.getDrawable(R.drawable.image_placeholder, null));
    setLayer(PROGRESS_BAR, builder.progressBarImage);
    setLayer(RETRY, builder.resources.getDrawable(R.drawable.image_retry, null));
    setLayer(FAILURE, builder.resources.getDrawable(R.drawable.image_failure, null));
    reset();
  }

  @Override
  public Drawable getTopLevelDrawable() {
    return topLevelDrawable;
  }

  /** Sets out to where the image is drawn in the top-level drawable (all of it when none). */
  public void getImageBounds(RectF out) {
    updateImageBounds();
    out.set(imageBounds);
  }

  @Override
  public void reset() {
    setLayer(IMAGE, null);
    show(PLACEHOLDER, PROGRESS_BAR);
  }

  @Override
  public void setImage(Drawable drawable, boolean isFinal) {
    if (!visible[IMAGE]) {
      fadeStartTime = SystemClock.uptimeMillis();
    }
    setLayer(IMAGE, drawable);
    if (isFinal) {
      show(IMAGE);
    } else {
      show(IMAGE, PROGRESS_BAR);
    }
  }

  @Override
  public void setFailure() {
    setLayer(IMAGE, null);
    show(FAILURE);
  }

  @Override
  public void setRetry() {
    setLayer(IMAGE, null);
    show(RETRY);
  }

  @Override
  public void setControllerOverlay(@Nullable Drawable drawable) {
    setLayer(OVERLAY, drawable);
    visible[OVERLAY] = drawable != null;
    topLevelDrawable.invalidateSelf();
  }

  /** Shows the given layers besides the overlay, and hides the others. */
  private void show(int... shown) {
    for (int i = 0; i < OVERLAY; i++) {
      visible[i] = false;
    }
    for (int layer : shown) {
      visible[layer] = layers[layer] != null;
    }
    topLevelDrawable.invalidateSelf();
  }

  private void setLayer(int layer, @Nullable Drawable drawable) {
    if (layers[layer] != null && layers[layer] != drawable) {
      layers[layer].setCallback(null);
    }
    layers[layer] = drawable;
    if (drawable != null) {
      drawable.setCallback(topLevelDrawable);
    }
  }

  @Nullable
  Drawable getVisibleLayer(int layer) {
    return visible[layer] ? layers[layer] : null;
  }

  private void updateImageBounds() {
    Drawable image = layers[IMAGE];
    Rect bounds = topLevelDrawable.getBounds();
    if (image == null) {
      imageBounds.set(bounds);
    } else {
      ScalingUtils.getImageBounds(imageBounds, bounds, image.getIntrinsicWidth(),
          image.getIntrinsicHeight(), actualImageScaleType);
    }
  }

  /** Draws the visible layers in order, and passes on their invalidations. */
  private class TopLevelDrawable extends Drawable implements Drawable.Callback {
    private final Rect centred = new Rect();

    @Override
    public void draw(Canvas canvas) {
      Rect bounds = getBounds();
      drawLayer(canvas, getVisibleLayer(PLACEHOLDER), bounds);
      Drawable image = getVisibleLayer(IMAGE);
      if (image != null) {
        updateImageBounds();
        long elapsed = SystemClock.uptimeMillis() - fadeStartTime;
        boolean fading = fadeDuration > 0 && elapsed < fadeDuration;
        image.setAlpha(fading ? (int) (255 * elapsed / fadeDuration) : 255);
        drawLayer(canvas, image, imageBounds);
        if (fading) {
          invalidateSelf();
        }
      }
      for (int layer = PROGRESS_BAR; layer <= FAILURE; layer++) {
        Drawable drawable = getVisibleLayer(layer);
        if (drawable != null) {
          int width = Math.min(drawable.getIntrinsicWidth(), bounds.width());
          int height = Math.min(drawable.getIntrinsicHeight(), bounds.height());
          if (width <= 0 || height <= 0) {
            centred.set(bounds);
          } else {
            int left = bounds.centerX() - width / 2;
            int top = bounds.centerY() - height / 2;
            centred.set(left, top, left + width, top + height);
          }
          drawLayer(canvas, drawable, centred);
        }
      }
      drawLayer(canvas, getVisibleLayer(OVERLAY), bounds);
    }

    private void drawLayer(Canvas canvas, @Nullable Drawable drawable, Rect bounds) {
      if (drawable != null) {
        drawable.setBounds(bounds);
        drawable.draw(canvas);
      }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
      return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void invalidateDrawable(Drawable who) {
      invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
      scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
      unscheduleSelf(what);
    }
  }
}
