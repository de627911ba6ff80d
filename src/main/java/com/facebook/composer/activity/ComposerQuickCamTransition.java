/*
 * Switches visibility between the composer content and the camera view. start shows the camera
 * while leaving the content visible, expand shows the camera and removes the content from layout,
 * and collapse reverses that. Each call sets both visibilities outright rather than toggling them,
 * so the calls may come in any order.
 */
package com.facebook.composer.activity;

import android.app.Activity;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Moves between the composer's content and the quick camera: started, the camera shows under the
 * content; expanded, it takes the screen; collapsed, it hides again.
 */
public class ComposerQuickCamTransition {
  private final View contentWrapper;
  private final View cameraView;
  @Nullable private final View cameraPreview;

  ComposerQuickCamTransition(View contentWrapper, View cameraView, @Nullable View cameraPreview) {
    this.contentWrapper = contentWrapper;
    this.cameraView = cameraView;
    this.cameraPreview = cameraPreview;
  }

  /** Ready once the camera gives a preview. */
  public boolean isReady() {
    // Fixed at construction, since the preview is never set later.
    return cameraPreview != null;
  }

  public void start() {
    cameraView.setVisibility(View.VISIBLE);
  }

  public void expand() {
    cameraView.setVisibility(View.VISIBLE);
    contentWrapper.setVisibility(View.GONE);
  }

  public void collapse() {
    cameraView.setVisibility(View.GONE);
    contentWrapper.setVisibility(View.VISIBLE);
  }

  public static class Factory {
    public ComposerQuickCamTransition create(
        Activity activity, View contentWrapper, View cameraView, @Nullable View cameraPreview) {
      return new ComposerQuickCamTransition(contentWrapper, cameraView, cameraPreview);
    }
  }
}
