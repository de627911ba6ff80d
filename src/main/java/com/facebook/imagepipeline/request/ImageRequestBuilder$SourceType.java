/*
 * Which disk cache gets the image, main or small.
 */
package com.facebook.imagepipeline.request;

/** Which disk cache an image goes to: the main image cache, or the small one for thumbnails. */
public enum ImageRequestBuilder$SourceType {
  DEFAULT,
  SMALL
}
