/*
 * An immutable request: a URI plus an optional display size, made by one of two factories.
 */
package com.facebook.ui.images.fetch;

import android.net.Uri;

import com.google.common.base.MoreObjects;

/** Which image to fetch, and the size it is shown at (-1 when not given). */
public class FetchImageParams {
  private final Uri uri;
  private final int width;
  private final int height;

  /**
   * The constructor is private, so every instance comes from fromUri or create.
   */
  private FetchImageParams(Uri uri, int width, int height) {
    this.uri = uri;
    this.width = width;
    this.height = height;
  }

  public static FetchImageParams fromUri(Uri uri) {
    // No size given: both sides are -1.
    return new FetchImageParams(uri, -1, -1);
  }

  public static FetchImageParams create(Uri uri, int width, int height) {
    // Sizes are stored as given, with no check or default.
    return new FetchImageParams(uri, width, height);
  }

  public Uri getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("uri", uri).add("width", width).add("height", height).toString();
  }
}
