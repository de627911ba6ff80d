/*
 * Checks the frame timing helpers: computeOffsets turns frame durations into start times, and
 * findFrameIndex maps an elapsed time to the frame shown at that moment.
 */
package com.facebook.ui.images.animated.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnimatedDrawableUtilTest {
  @Test
  public void frameIndexFollowsElapsedTimeAtTheEdges() {
    int[] offsets = AnimatedDrawableUtil.computeOffsets(new int[] {10, 20, 30});
    assertArrayEquals(new int[] {0, 10, 30}, offsets);

    // Each start time belongs to its own frame: 10 ms is frame 1 while 9 ms is still frame 0. Any
    // time past the last start, even 1000, stays on the last frame, and a negative time gives -1.
    assertEquals(0, AnimatedDrawableUtil.findFrameIndex(offsets, 0));
    assertEquals(0, AnimatedDrawableUtil.findFrameIndex(offsets, 9));
    assertEquals(1, AnimatedDrawableUtil.findFrameIndex(offsets, 10));
    assertEquals(1, AnimatedDrawableUtil.findFrameIndex(offsets, 29));
    assertEquals(2, AnimatedDrawableUtil.findFrameIndex(offsets, 30));
    assertEquals(2, AnimatedDrawableUtil.findFrameIndex(offsets, 59));
    assertEquals(2, AnimatedDrawableUtil.findFrameIndex(offsets, 1000));
    assertEquals(-1, AnimatedDrawableUtil.findFrameIndex(offsets, -1));
  }
}
