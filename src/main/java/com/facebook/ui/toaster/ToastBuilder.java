/*
 * Holds only a toast's text, which Toaster reads when it shows the toast.
 */
package com.facebook.ui.toaster;

/** What a toast says. */
public class ToastBuilder {
  private final CharSequence text;

  public ToastBuilder(CharSequence text) {
    this.text = text;
  }

  public CharSequence getText() {
    return text;
  }
}
