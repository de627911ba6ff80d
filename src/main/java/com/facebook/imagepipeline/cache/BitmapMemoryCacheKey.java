/*
 * Compares all three parts, so the same source at another size or with another postprocessor is a
 * separate entry, and a null size or postprocessor counts as a value of its own.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.imagepipeline.common.ResizeOptions;
import com.google.common.base.Objects;

import javax.annotation.Nullable;

/**
 * The key of a decoded image: its source, the size it was decoded to and the postprocessor that
 * changed it, so each form of one source is cached apart.
 */
public class BitmapMemoryCacheKey {
  private final String sourceString;
  @Nullable private final ResizeOptions resizeOptions;
  @Nullable private final String postprocessorName;

  public BitmapMemoryCacheKey(
      String sourceString,
      @Nullable ResizeOptions resizeOptions,
      @Nullable String postprocessorName) {
    this.sourceString = sourceString;
    this.resizeOptions = resizeOptions;
    this.postprocessorName = postprocessorName;
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitmapMemoryCacheKey)) {
      return false;
    }
    BitmapMemoryCacheKey other = (BitmapMemoryCacheKey) o;
    // The source string must be non-null, because equals is called on it directly; the two
    // nullable parts go through Objects.equal.
    return sourceString.equals(other.sourceString)
        && Objects.equal(resizeOptions, other.resizeOptions)
        && Objects.equal(postprocessorName, other.postprocessorName);
  }

  @Override
  public int hashCode() {
    // Hashes the same three parts that equals compares, so equal keys always hash alike.
    return Objects.hashCode(sourceString, resizeOptions, postprocessorName);
  }

  @Override
  public String toString() {
    // Example: source a.jpg at 100 by 200 with no postprocessor prints "a.jpg 100x200 null".
    return sourceString + " " + resizeOptions + " " + postprocessorName;
  }
}
