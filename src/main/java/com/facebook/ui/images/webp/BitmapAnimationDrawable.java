/*
 * Turns a list of bitmaps and their durations into a drawable that animates by changing its level.
 * The constructor gives each frame a range of levels counted in milliseconds. A ValueAnimator that
 * repeats forever counts from zero to the total duration and passes each value to setLevel, which
 * picks the frame whose range holds it. start, stop and isRunning control that internal animator,
 * while getAnimator hands out a separate, finite one.
 */
package com.facebook.ui.images.webp;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.view.animation.LinearInterpolator;

import com.facebook.ui.images.animated.base.AnimatableDrawable;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.nineoldandroids.animation.ValueAnimator;

/**
 * This class converts a list of sequential Bitmaps into an Animated Drawable by using a
 * LevelListDrawable and swapping BitmapDrawables when the level changes.
 */
public class BitmapAnimationDrawable extends LevelListDrawable implements AnimatableDrawable {
  private final ValueAnimator animator;

  /**
   * The total requested duration for the drawable in milliseconds.
   */
  private final int totalDuration;

  public BitmapAnimationDrawable(
      Resources resources,
      ImmutableList<Bitmap> frames,
      ImmutableList<Integer> durations) {
    Preconditions.checkArgument(frames.size() == durations.size(),
        "There must be the same number of frames as frame durations.");
    Preconditions.checkArgument(!frames.isEmpty(), "BitmapAnimationDrawable requires at least " +
        "one frame");
    int currentOffset = 0;
    // Levels 0 to 1 show the last frame.
    addLevel(0, 1, new BitmapDrawable(resources, frames.get(frames.size() - 1)));
    for (int i = 0; i < frames.size(); i++) {
      currentOffset += durations.get(i);
      // LevelListDrawable picks the first entry whose range holds the level, and every range
      // starts at 0, so each frame in effect covers the levels just above the previous cumulative
      // end. With durations 100 and 100, levels 2–100 show frame 0 and levels 101–200 show frame
      // 1.
      addLevel(0, currentOffset, new BitmapDrawable(resources, frames.get(i)));
    }
    totalDuration = currentOffset;
    animator = createAnimator();
    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        int value = (Integer) animation.getAnimatedValue();
        setLevel(value);
      }
    });
  }

  private ValueAnimator createAnimator() {
    ValueAnimator animator = new ValueAnimator();
    animator.setIntValues(0, totalDuration);
    animator.setDuration(totalDuration);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setInterpolator(new LinearInterpolator());
    return animator;
  }

  @Override
  public final ValueAnimator getAnimator() {
    ValueAnimator animator = createAnimator();
    animator.setRepeatMode(ValueAnimator.RESTART);
    // The new animator has none of this drawable's update listeners and repeats enough times to
    // run about five seconds. A 1200 ms animation gives 5000 / 1200 = 4 repeats, and one of 5000
    // ms or longer gets 1.
    animator.setRepeatCount(Math.max(5000 / totalDuration, 1));
    return animator;
  }

  @Override
  public void start() {
    if (!animator.isRunning()) {
      animator.start();
    }
  }

  @Override
  public void stop() {
    if (animator.isRunning()) {
      animator.cancel();
    }
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }
}
