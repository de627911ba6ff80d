/*
 * Subclasses implement onTagAdded. Each selected face box becomes a Tag built with the box and two
 * null arguments, and it is delivered through the executor rather than on the calling thread.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;

import java.util.concurrent.Executor;

/**
 * Tags a face as soon as its box is picked, before the tag is confirmed: the tag is reported as
 * added on the given (UI) executor.
 */
public abstract class OptimisticTaggingEventListener implements TaggingUIHelper$TaggingEventListener {
  private final Executor executor;

  public OptimisticTaggingEventListener(Executor executor) {
    this.executor = executor;
  }

  @Override
  public void onFaceBoxSelected(FaceBox faceBox) {
    // The tag is built on the calling thread; only the onTagAdded call is posted to the executor.
    final Tag tag = new Tag(faceBox, null, null);
    executor.execute(new Runnable() {
      @Override
      public void run() {
        onTagAdded(tag);
      }
    });
  }

  protected abstract void onTagAdded(Tag tag);
}
