/*
 * Mutable builder for SoftError: category and message are set at construction, optional setters
 * chain, then build makes the record.
 */
package com.facebook.common.errorreporting;

/** Builds a {@link SoftError}; the sample rate defaults to 1 (every error). */
public class SoftErrorBuilder {
  private final String category;
  private final String message;
  private Throwable cause;
  private int sampleRate = 1;

  SoftErrorBuilder(String category, String message) {
    this.category = category;
    this.message = message;
  }

  public SoftErrorBuilder setCause(Throwable cause) {
    this.cause = cause;
    return this;
  }

  public SoftErrorBuilder setSampleRate(int sampleRate) {
    this.sampleRate = sampleRate;
    return this;
  }

  /**
   * Each call makes a new SoftError from the current values, so one builder can produce several
   * errors; cause stays null unless setCause was called.
   */
  public SoftError build() {
    return new SoftError(category, message, cause, sampleRate);
  }
}
