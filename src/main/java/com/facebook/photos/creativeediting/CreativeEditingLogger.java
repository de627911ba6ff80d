/*
 * Holds only a mutable set of three flags, which the enhance controller sets as the user acts.
 */
package com.facebook.photos.creativeediting;

/** Logging of photo edits; here, what is logged of a photo's auto-enhance. */
public class CreativeEditingLogger {
  public static class LoggingParameters {
    public boolean enhanceApplied;
    public boolean sliderUsed;
    public boolean enhanceToggled;
  }
}
