package com.facebook.composer.media;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

/** The upload pre-work on the post's media, in flight until cancelled. */
public class ComposerMediaPreprocessor {
  private final List<Future<?>> pending = new ArrayList<>();

  public void cancelAll() {
    for (Future<?> future : pending) {
      future.cancel(true);
    }
    pending.clear();
  }
}
