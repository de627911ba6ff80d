package com.facebook.ui.images.animated.util;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import java.util.Arrays;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnimatedDrawableUtil {

  @Inject
  public AnimatedDrawableUtil() {}

  /**
   * Computes the offset into the animation that each frame starts at.
   *
   * If the durations array is {@code {10, 20, 30}}, the result is
   * {@code {0, 10, 30}}. From that example, frame 0 starts at offset
   * 0 and ends 10 milliseconds into the animation, frame 1 starts
   * at offset 10 and ends at offset 30, and frame 2 starts at offset
   * 30 and ends at offset 60.
   *
   * @param frameDurations the duration in milliseconds that each
   * frame should be displayed
   * @return the offset into the animation that each frame starts at
   */
  public static int [] computeOffsets(int [] frameDurations) {
    final int [] frameStartElapsed = new int[frameDurations.length];
    int elapsed = 0;
    for (int i = 0; i < frameDurations.length; i++) {
        frameStartElapsed[i] = elapsed;
        // Running total of the durations, so each entry is the sum of all earlier durations. The
        // total must fit in an int.
        elapsed += frameDurations[i];
    }
    return frameStartElapsed;
  }

  /**
   * Finds the frame index for the given time.
   *
   * For example, if {@code frameStartElapsed} is {@code {0, 10, 30}},
   * which is the result of computing the offsets of {@code {10, 20, 30}},
   * and the animation has been running for {@code 15} milliseconds,
   * {@link #findFrameIndex(int[], int)} would return {@code 1}, since it
   * starts at offset {@code 10} and has a duration of {@code 20}.
   *
   * @see #computeOffsets(int[])
   *
   * @param frameStartElapsed Computed offsets from {@link #computeOffsets(int[])}
   * @param elapsed Milliseconds the animation has been running
   * @return Frame index for the given {@code elapsed} milliseconds
   */
  public static int findFrameIndex(int [] frameStartElapsed, int elapsed) {
   final int frameIndex = Arrays.binarySearch(frameStartElapsed, elapsed);
   // Arrays.binarySearch returns -(insertion point) - 1 on a miss, so -frameIndex - 1 is the first
   // offset greater than elapsed, and one less is the frame still showing. With offsets {0, 10,
   // 30} and elapsed 15, the search returns -3 and the result is 1. An exact hit such as 10
   // returns that frame's own index. A negative elapsed gives -1. Offsets must be ascending, and
   // with equal offsets any of the matching indexes may be returned.
   return (frameIndex >= 0 ? frameIndex : -frameIndex - 1 - 1);
  }

  /**
   * volatile so that a thread passing the unlocked null check sees a fully constructed instance.
   */
  private static volatile AnimatedDrawableUtil instance;

  private static AnimatedDrawableUtil create() {
    return new AnimatedDrawableUtil();
  }

  /**
   * Returns null if no instance exists yet and injector is null. The second null check under the
   * lock makes sure only one instance is ever created.
   */
  public static AnimatedDrawableUtil getInstance(final @Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (AnimatedDrawableUtil.class) {
        if ((instance == null) && (injector != null)) {
          ScopeSet scopeSet = ScopeSet.getInstance();
          byte scopeAwareEnter = scopeSet.applyDefaultScope();
          try {
            final InjectorThreadStack stack =
                injector.getInstance(SingletonScope.class).enterScope();
            try {
              injector.getScopeAwareInjector();
              instance = create();
            } finally {
              // Scopes are exited in finally blocks, so a throwing constructor still restores the
              // scope state. The instance then stays null and the next call retries.
              SingletonScope.exitScope(stack);
            }
          } finally {
            scopeSet.restore(scopeAwareEnter);
          }
        }
      }
    }
    return instance;
  }
}
