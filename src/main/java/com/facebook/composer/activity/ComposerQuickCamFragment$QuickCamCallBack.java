/*
 * Callbacks from the quick camera to its host: its view is created, a transition starts, its
 * expanded state changes, media is captured as a Uri, or it is dismissed.
 */
package com.facebook.composer.activity;

import android.net.Uri;
import android.view.View;

/** Told what the quick camera does: its view, its transitions, a capture, its dismissal. */
public interface ComposerQuickCamFragment$QuickCamCallBack {
  void onMediaCaptured(Uri uri);

  void onDismissed();

  void onCameraViewCreated(View view);

  void onStartTransition();

  void onExpandChanged(boolean expanded);
}
