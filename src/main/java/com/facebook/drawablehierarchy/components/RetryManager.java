/*
 * A plain mutable flag, off by default; the controller reads it on a failure and on a tap to
 * choose retry over failure.
 */
package com.facebook.drawablehierarchy.components;

/** Whether a controller whose load failed retries it on a tap. */
public class RetryManager {
  private boolean tapToRetryEnabled;

  public void setTapToRetryEnabled(boolean tapToRetryEnabled) {
    this.tapToRetryEnabled = tapToRetryEnabled;
  }

  public boolean isTapToRetryEnabled() {
    return tapToRetryEnabled;
  }
}
