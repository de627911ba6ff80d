package com.facebook.zero.common.ui;

import android.os.Parcelable;

/** The data-charges (zero-rating) dialog's controller. */
public class ZeroDialogController {
  /** Told whether the user went on despite the data charges. */
  public interface Listener {
    void onConfirm(Parcelable data);

    void onCancel();
  }
}
