/*
 * Shows a two-button alert about data charges and reports the choice to a Listener. Nothing is
 * stored between calls, and each showDialog call builds and shows a new dialog.
 */
package com.facebook.zero.common.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcelable;

import com.facebook.R;

/** The data-charges (zero-rating) dialog's controller: asks before an action that costs data. */
public class ZeroDialogController {
  /** Asks whether to go on despite the data charges, and tells the listener. */
  public void showDialog(Context context, final Listener listener) {
    new AlertDialog.Builder(context)
        .setMessage(R.string.zero_data_charges_message)
        .setPositiveButton(R.string.zero_data_charges_continue, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Continue always passes null data, so onConfirm implementations must accept a null
            // Parcelable.
            listener.onConfirm(null);
          }
        })
        .setNegativeButton(R.string.zero_data_charges_cancel, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // Only the negative button reports a cancel; the dialog is not given a cancel listener
            // here, so dismissing it another way calls neither method.
            listener.onCancel();
          }
        })
        .show();
  }

  /** Told whether the user went on despite the data charges. */
  public interface Listener {
    void onConfirm(Parcelable data);

    void onCancel();
  }
}
