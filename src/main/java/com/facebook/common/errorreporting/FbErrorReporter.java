/*
 * Entry point for soft errors, either built with a sample rate or given as a plain category and
 * message.
 */
package com.facebook.common.errorreporting;

/** Takes the app's soft errors: problems worth reporting that do not stop the app. */
public interface FbErrorReporter {
  void report(SoftError error);

  void report(String category, String message);
}
