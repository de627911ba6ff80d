/*
 * Receives one call per stage of a controller's image load, each keyed by the controller's id;
 * image calls may carry null INFO, and only the final image call carries an optional Animatable.
 */
package com.facebook.drawablehierarchy.controller;

import android.graphics.drawable.Animatable;

import javax.annotation.Nullable;

/** Told of the stages of a controller's image load; id is the controller's. */
public interface ControllerListener<INFO> {
  void onSubmit(String id, Object callerContext);

  void onIntermediateImageSet(String id, @Nullable INFO imageInfo);

  void onIntermediateImageFailed(String id, Throwable throwable);

  void onFinalImageSet(String id, @Nullable INFO imageInfo, @Nullable Animatable animatable);

  void onFailure(String id, Throwable throwable);

  void onRelease(String id);
}
