/*
 * Immutable record of one soft error, made only through SoftErrorBuilder because its constructor
 * is package-private; FbErrorReporterImpl reads its fields to decide whether and how to log it.
 */
package com.facebook.common.errorreporting;

import javax.annotation.Nullable;

/** An error to report: a category, a message, an optional cause and a sample rate. */
public class SoftError {
  private final String category;
  private final String message;
  @Nullable private final Throwable cause;
  private final int sampleRate;

  /**
   * Values are stored as given, with no checks; a sampleRate of zero or less is accepted.
   */
  SoftError(String category, String message, @Nullable Throwable cause, int sampleRate) {
    this.category = category;
    this.message = message;
    this.cause = cause;
    this.sampleRate = sampleRate;
  }

  /**
   * Starts a builder with the two required parts; cause and sample rate are optional.
   */
  public static SoftErrorBuilder newBuilder(String category, String message) {
    return new SoftErrorBuilder(category, message);
  }

  public String getCategory() {
    return category;
  }

  public String getMessage() {
    return message;
  }

  @Nullable
  public Throwable getCause() {
    return cause;
  }

  /** One in this many errors is reported. */
  public int getSampleRate() {
    return sampleRate;
  }
}
