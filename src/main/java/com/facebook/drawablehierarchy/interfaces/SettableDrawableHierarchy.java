package com.facebook.drawablehierarchy.interfaces;

import android.graphics.drawable.Drawable;

import javax.annotation.Nullable;

/** A hierarchy whose states a controller sets as its image loads. */
public interface SettableDrawableHierarchy extends DrawableHierarchy {
  /** Back to the placeholder, with the progress bar, and no image. */
  void reset();

  /** Shows the image; a final image ends the progress bar. */
  void setImage(Drawable drawable, boolean isFinal);

  /** Shows that the load failed. */
  void setFailure();

  /** Shows that the load failed and that a tap retries it. */
  void setRetry();

  /** Drawn over everything else; null removes it. */
  void setControllerOverlay(@Nullable Drawable drawable);
}
