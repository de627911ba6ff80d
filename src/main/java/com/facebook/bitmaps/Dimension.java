/*
 * An immutable pair; 0 by 0 is what BitmapUtils returns for a file it cannot read.
 */
package com.facebook.bitmaps;

/** A width and height in pixels. */
public class Dimension {
  public final int width;
  public final int height;

  public Dimension(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
