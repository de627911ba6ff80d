/*
 * Collects a title resource and a message, then builds and shows an alert dialog with them in one
 * step.
 */
package com.facebook.ui.errordialog;

import android.app.AlertDialog;
import android.content.Context;

/** Builds and shows an error dialog with a title, a message and an OK button. */
public class ErrorDialogBuilder {
  private final Context context;
  /**
   * Zero until setTitle is called.
   */
  private int titleId;
  private String message;

  public ErrorDialogBuilder(Context context) {
    this.context = context;
  }

  public ErrorDialogBuilder setTitle(int titleId) {
    this.titleId = titleId;
    return this;
  }

  public ErrorDialogBuilder setMessage(String message) {
    this.message = message;
    return this;
  }

  public AlertDialog show() {
    // The OK button needs no listener, because clicking an alert dialog's button dismisses the
    // dialog.
    return new AlertDialog.Builder(context)
        .setTitle(titleId)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }
}
