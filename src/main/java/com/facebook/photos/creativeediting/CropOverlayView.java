/*
 * Draws a dimmed frame around a crop box and lets touches move the box or its corners. It keeps
 * the box inside the image and at least two handle radii wide and tall. The box is stored in view
 * coordinates: setBounds shifts a given box by the overlay origin, and reportCrop shifts it back
 * before telling the listener. initialize must run first, since it loads the handle radius and the
 * paints. Without it the radius is 0, so a corner can only be grabbed at its exact point and the
 * minimum size is 0.
 */
package com.facebook.photos.creativeediting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.R;

import javax.annotation.Nullable;

/**
 * The crop box over the photo: dragging inside the box moves it, dragging near a corner moves that
 * corner; the box stays inside the image. Outside the box the image is dimmed.
 *
 * <p>The box is handed in and reported relative to the overlay bounds' top-left corner, that is,
 * in the coordinates of the image view's content shifted by its padding.
 */
public class CropOverlayView extends View {
  /**
   * Where the image is drawn, in view coordinates; while it is empty, nothing is drawn.
   */
  private final RectF imageBounds = new RectF();
  /**
   * Kept in view coordinates, not overlay coordinates.
   */
  private final RectF cropBox = new RectF();
  private final Paint dimPaint = new Paint();
  private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  /**
   * The overlay's top-left in view coordinates, used to convert between the two systems.
   */
  private float originX;
  private float originY;
  /**
   * How far from a corner a touch may land and still grab it; twice this value is the smallest
   * side the box may have.
   */
  private float handleRadius;
  @Nullable private CropOverlayView$OnCropChangeListener listener;
  /** What the current drag moves: -1 nothing, 0 to 3 a corner (clockwise from top-left), 4 the box. */
  private int dragTarget = -1;
  /**
   * The previous touch point; moves apply the difference from it, not an absolute position.
   */
  private float lastX;
  private float lastY;

  public CropOverlayView(Context context) {
    super(context);
  }

  public void setOnCropChangeListener(CropOverlayView$OnCropChangeListener listener) {
    this.listener = listener;
  }

  /**
   * Must be called before the view is drawn or touched.
   */
  public void initialize() {
    handleRadius = getResources().getDimension(R.dimen.photo_crop_handle_radius);
    dimPaint.setColor(getResources().getColor(R.color.photo_crop_dim));
    framePaint.setColor(getResources().getColor(R.color.photo_crop_frame));
    framePaint.setStyle(Paint.Style.STROKE);
    framePaint.setStrokeWidth(getResources().getDimension(R.dimen.photo_crop_frame_width));
  }

  /**
   * Sets where the image lies (in this view's coordinates) and the overlay bounds, and places the
   * crop box (all of the image when null), which is reported back at once.
   */
  public void setBounds(RectF imageBounds, RectF overlayBounds, @Nullable RectF cropBox) {
    this.imageBounds.set(imageBounds);
    originX = overlayBounds.left;
    originY = overlayBounds.top;
    // A null box becomes the whole image, which is already in view coordinates, so it is not
    // shifted.
    if (cropBox == null) {
      this.cropBox.set(imageBounds);
    } else {
      this.cropBox.set(cropBox);
      // For example, an overlay at (10, 20) and a box of (0, 0, 100, 50) give (10, 20, 110, 70) in
      // view coordinates.
      this.cropBox.offset(originX, originY);
    }
    // Trims the box to the image; if the two do not overlap at all, the box becomes the full
    // image.
    keepInsideImage();
    reportCrop();
    invalidate();
  }

  /** Fits the crop box inside the image and shows it. */
  public void zoomToCrop() {
    keepInsideImage();
    invalidate();
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        dragTarget = findDragTarget(x, y);
        lastX = x;
        lastY = y;
        // Claims the gesture only when the touch hits a corner or the box; returning false here
        // means this view gets no later events of the gesture.
        return dragTarget != -1;
      case MotionEvent.ACTION_MOVE:
        if (dragTarget == -1) {
          return false;
        }
        // Applies only the change since the last event: a move from (100, 100) to (104, 97) moves
        // by (4, -3).
        drag(x - lastX, y - lastY);
        lastX = x;
        lastY = y;
        // Reports on every move, so the listener gets many rectangles during one drag.
        reportCrop();
        invalidate();
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Ends the drag; moves that come before a new down are ignored.
        dragTarget = -1;
        return true;
      default:
        return false;
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (imageBounds.isEmpty()) {
      return;
    }
    // Four strips cover the image minus the box: full width above and below, then left and right
    // at the box's height, so no area is dimmed twice.
    canvas.drawRect(imageBounds.left, imageBounds.top, imageBounds.right, cropBox.top, dimPaint);
    canvas.drawRect(imageBounds.left, cropBox.bottom, imageBounds.right, imageBounds.bottom, dimPaint);
    canvas.drawRect(imageBounds.left, cropBox.top, cropBox.left, cropBox.bottom, dimPaint);
    canvas.drawRect(cropBox.right, cropBox.top, imageBounds.right, cropBox.bottom, dimPaint);
    canvas.drawRect(cropBox, framePaint);
  }

  /**
   * Corners are tested before the inside, so a touch near a corner resizes rather than moves.
   * Among the corners, the first within reach wins, in the order top-left, top-right,
   * bottom-right, bottom-left.
   */
  private int findDragTarget(float x, float y) {
    float[][] corners = {
        {cropBox.left, cropBox.top}, {cropBox.right, cropBox.top},
        {cropBox.right, cropBox.bottom}, {cropBox.left, cropBox.bottom}};
    for (int i = 0; i < corners.length; i++) {
      // Reach is a circle around each corner: with a radius of 24, a touch 20 across and 10 down
      // (about 22.4 away) grabs it.
      if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= handleRadius) {
        return i;
      }
    }
    return cropBox.contains(x, y) ? 4 : -1;
  }

  private void drag(float dx, float dy) {
    // Each moved edge is clamped between the image edge and the opposite edge less this size, so
    // the box cannot turn inside out. With a radius of 24 and right at 300, left stops at 252.
    float minSize = handleRadius * 2;
    switch (dragTarget) {
      case 0:
        cropBox.left = clamp(cropBox.left + dx, imageBounds.left, cropBox.right - minSize);
        cropBox.top = clamp(cropBox.top + dy, imageBounds.top, cropBox.bottom - minSize);
        break;
      case 1:
        cropBox.right = clamp(cropBox.right + dx, cropBox.left + minSize, imageBounds.right);
        cropBox.top = clamp(cropBox.top + dy, imageBounds.top, cropBox.bottom - minSize);
        break;
      case 2:
        cropBox.right = clamp(cropBox.right + dx, cropBox.left + minSize, imageBounds.right);
        cropBox.bottom = clamp(cropBox.bottom + dy, cropBox.top + minSize, imageBounds.bottom);
        break;
      case 3:
        cropBox.left = clamp(cropBox.left + dx, imageBounds.left, cropBox.right - minSize);
        cropBox.bottom = clamp(cropBox.bottom + dy, cropBox.top + minSize, imageBounds.bottom);
        break;
      default:
        // The move is clamped on each axis to the room left inside the image, so the box keeps its
        // size: with left at 10 and the image's left at 0, a dx of -30 moves it by only -10.
        cropBox.offset(
            clamp(dx, imageBounds.left - cropBox.left, imageBounds.right - cropBox.right),
            clamp(dy, imageBounds.top - cropBox.top, imageBounds.bottom - cropBox.bottom));
        break;
    }
  }

  private void keepInsideImage() {
    // RectF.intersect trims cropBox in place when the two overlap and leaves it unchanged when
    // they do not.
    if (!cropBox.intersect(imageBounds)) {
      cropBox.set(imageBounds);
    }
  }

  private void reportCrop() {
    if (listener != null) {
      // A new RectF on each report, so the listener may keep it while this view goes on changing
      // its own box.
      RectF reported = new RectF(cropBox);
      reported.offset(-originX, -originY);
      listener.onCropChange(reported);
    }
  }

  /**
   * When min exceeds max, the result is min.
   */
  private static float clamp(float value, float min, float max) {
    return Math.max(min, Math.min(value, max));
  }
}
