/*
 * Holds the dialog it was made for and dismisses it on back; it passes no rectangle to any
 * listener.
 */
package com.facebook.photos.creativeediting;

import com.facebook.widget.titlebar.FbTitleBar;

/** The crop dialog's back button: closes the dialog without a crop. */
class PhotoCropDialogFragment$4 implements FbTitleBar.OnBackPressedListener {
  final PhotoCropDialogFragment fragment;

  PhotoCropDialogFragment$4(PhotoCropDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onBackPressed() {
    this.fragment.dismiss();
  }
}
