/*
 * Holds copies of the face boxes, the image rectangle and the tags, all set together by
 * setFaceBoxes(), which also asks for a redraw. onDraw and onTouchEvent both map each box's
 * fractional bounds into view pixels through boxOnView, so drawing and hit testing always agree. A
 * box counts as tagged only when a tag refers to that same box object.
 */
package com.facebook.photos.tagging.shared;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.composer.ui.underwood.TaggingUIHelper$TaggingEventListener;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws face boxes over a photo, in the photo's bounds within this view, the tagged ones in
 * another colour; a tap in a box picks it for tagging.
 */
public class FaceBoxesView extends View {
  private final Paint paint = new Paint();
  /**
   * A copy of the caller's list, so later changes to it are not seen until setFaceBoxes is called
   * again.
   */
  private final List<FaceBox> faceBoxes = new ArrayList<>();
  /**
   * Where the photo sits in this view, in view pixels; box fractions are scaled into it.
   */
  private final RectF imageBounds = new RectF();
  private final List<Tag> tags = new ArrayList<>();
  private TaggingUIHelper$TaggingEventListener listener;

  public FaceBoxesView(Context context, AttributeSet attrs) {
    super(context, attrs);
    paint.setStyle(Paint.Style.STROKE);
    // A stroke of 3 dp turned into pixels, for example 9 px at density 3.
    paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
  }

  public void setTaggingEventListener(TaggingUIHelper$TaggingEventListener listener) {
    this.listener = listener;
  }

  public void setFaceBoxes(List<FaceBox> faceBoxes, RectF imageBounds, List<Tag> tags) {
    this.faceBoxes.clear();
    this.faceBoxes.addAll(faceBoxes);
    this.imageBounds.set(imageBounds);
    this.tags.clear();
    this.tags.addAll(tags);
    invalidate();
  }

  /** Whether one of the tags is at the box. */
  public boolean isTagged(FaceBox faceBox) {
    for (Tag tag : tags) {
      // Compares by identity, so an equal but distinct FaceBox does not count as tagged.
      if (tag.getFaceBox() == faceBox) {
        return true;
      }
    }
    return false;
  }

  public List<FaceBox> getFaceBoxes() {
    // Returns the live list, not a copy.
    return faceBoxes;
  }

  /**
   * Maps fractions to pixels: with imageBounds (100,50)-(500,350), a box edge at left 0.25 gives x
   * = 100 + 0.25 × 400 = 200.
   */
  private RectF boxOnView(FaceBox faceBox) {
    RectF box = faceBox.getBoundingRect();
    return new RectF(imageBounds.left + box.left * imageBounds.width(),
        imageBounds.top + box.top * imageBounds.height(),
        imageBounds.left + box.right * imageBounds.width(),
        imageBounds.top + box.bottom * imageBounds.height());
  }

  @Override
  protected void onDraw(Canvas canvas) {
    for (FaceBox faceBox : faceBoxes) {
      paint.setColor(isTagged(faceBox) ? Color.GREEN : Color.WHITE);
      canvas.drawRect(boxOnView(faceBox), paint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    for (FaceBox faceBox : faceBoxes) {
      // When boxes overlap, the first box in list order that contains the point wins.
      if (boxOnView(faceBox).contains(event.getX(), event.getY())) {
        // Every action inside a box is consumed so the gesture stays with this view, but the
        // listener hears only the lift.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
          listener.onFaceBoxSelected(faceBox);
        }
        return true;
      }
    }
    // Touches outside all boxes go on to the views below.
    return false;
  }
}
