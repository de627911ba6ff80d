/*
 * Implemented by every closeable image, which reads these from its bitmap or its stored fields.
 */
package com.facebook.imagepipeline.image;

/** The size of a decoded image. */
public interface ImageInfo {
  int getWidth();

  int getHeight();
}
