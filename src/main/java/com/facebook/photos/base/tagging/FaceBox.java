/*
 * Holds one face rectangle; the getter returns the same RectF object, so changing it changes the
 * box.
 */
package com.facebook.photos.base.tagging;

import android.graphics.RectF;

/** A face found on a photo: its box, in fractions (0 to 1) of the photo's width and height. */
public class FaceBox {
  private final RectF boundingRect;

  public FaceBox(RectF boundingRect) {
    this.boundingRect = boundingRect;
  }

  public RectF getBoundingRect() {
    return boundingRect;
  }
}
