/*
 * Holds one sticker's image holder, base size and placement, and draws it. The draw transform
 * translates to the box centre, rotates, then scales, which is the same centre that getBounds
 * rotates about, so hit tests match what is drawn. scale keeps the centre fixed by moving the
 * integer corner.
 */
package com.facebook.friendsharing.raven.model;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.facebook.drawablehierarchy.generic.GenericDrawableHierarchy;
import com.facebook.drawablehierarchy.view.DrawableHierarchyHolder;

/**
 * One sticker over the photo: its image, the top-left corner (x, y) of its scaled box, its scale
 * and its clockwise rotation in degrees about the box's centre.
 */
public class StickerModel {
  private final DrawableHierarchyHolder<GenericDrawableHierarchy> holder;
  private final int width;
  private final int height;
  private int x;
  private int y;
  private float scaleFactor = 1;
  private float rotation;

  public StickerModel(DrawableHierarchyHolder<GenericDrawableHierarchy> holder, int width, int height) {
    this.holder = holder;
    this.width = width;
    this.height = height;
  }

  public Drawable getDrawable() {
    return holder.getTopLevelDrawable();
  }

  public int getX() {
    return x;
  }

  public void setX(int x) {
    this.x = x;
  }

  public int getY() {
    return y;
  }

  public void setY(int y) {
    this.y = y;
  }

  public float getScaleFactor() {
    return scaleFactor;
  }

  public float getRotation() {
    return rotation;
  }

  public void rotate(float degrees) {
    // Java's remainder keeps the sign, so 370 gives 10 and -30 stays -30.
    rotation = (rotation + degrees) % 360;
  }

  /** Scales by the factor about the sticker's centre. */
  public void scale(double factor) {
    float centerX = x + width * scaleFactor / 2;
    float centerY = y + height * scaleFactor / 2;
    scaleFactor *= (float) factor;
    // Example: a width of 100 at x 0 with scale 1 has its centre at 50; scaling by 2 moves x to
    // -50. Rounding the corner to whole pixels can shift the centre by up to half a pixel.
    x = Math.round(centerX - width * scaleFactor / 2);
    y = Math.round(centerY - height * scaleFactor / 2);
  }

  /** The bounds on screen of the scaled and rotated sticker. */
  public Rect getBounds() {
    RectF box = new RectF(x, y, x + width * scaleFactor, y + height * scaleFactor);
    Matrix matrix = new Matrix();
    // Maps the rotated box and takes its enclosing rectangle, so a 100 by 100 box turned 45
    // degrees spans about 141 pixels.
    matrix.setRotate(rotation, box.centerX(), box.centerY());
    matrix.mapRect(box);
    Rect bounds = new Rect();
    box.round(bounds);
    return bounds;
  }

  public void draw(Canvas canvas) {
    int saveCount = canvas.save();
    canvas.translate(x + width * scaleFactor / 2, y + height * scaleFactor / 2);
    canvas.rotate(rotation);
    canvas.scale(scaleFactor, scaleFactor);
    Drawable drawable = getDrawable();
    // Centres the drawable on the origin; an odd width of 101 gives -50 to 51, which is still 101
    // wide.
    drawable.setBounds(-width / 2, -height / 2, width - width / 2, height - height / 2);
    drawable.draw(canvas);
    canvas.restoreToCount(saveCount);
  }

  void onAttach() {
    holder.onAttach();
  }

  void onDetach() {
    holder.onDetach();
  }
}
