/*
 * Hands out reusable objects from a stack of free ones, with every call locked on the pool.
 * allocate pops the most recently released object or creates new ones; release pushes the object
 * back and may compact. The Allocator makes the objects and readies each one as it is handed out,
 * and the Clock dates the last allocate, which decides when compaction happens.
 */
package com.facebook.common.objectpool;

import com.facebook.common.time.Clock;

import java.util.ArrayDeque;

/**
 * Keeps released objects for reuse. It holds at most {@code max} free objects, creates
 * {@code increment} at a time when it runs dry, and drops the free ones above {@code min} once
 * none was asked for during {@code compactionDelayMs}.
 */
public class ObjectPool<T> {
  /** Creates the pool's objects and readies each one as it is handed out. */
  public interface Allocator<T> {
    T create();

    void onAllocate(T value);
  }

  private final int min;
  private final int max;
  private final int increment;
  private final long compactionDelayMs;
  private final Allocator<T> allocator;
  private final Clock clock;
  private final ArrayDeque<T> free = new ArrayDeque<>();
  private long lastAllocateTime;

  public ObjectPool(Class<T> type, int min, int max, int increment, long compactionDelayMs,
      Allocator<T> allocator, Clock clock) {
    this.min = min;
    this.max = max;
    // Clamped so that each refill makes at least one object, even for an increment of 0.
    this.increment = Math.max(1, increment);
    this.compactionDelayMs = compactionDelayMs;
    this.allocator = allocator;
    this.clock = clock;
    for (int i = 0; i < min; i++) {
      free.push(allocator.create());
    }
  }

  public synchronized T allocate() {
    lastAllocateTime = clock.now();
    if (free.isEmpty()) {
      // Counting from 1 leaves room for the object created below. With increment 4, max 10 and an
      // empty stack, three objects go to the stack and a fourth is returned.
      for (int i = 1; i < increment && free.size() < max; i++) {
        free.push(allocator.create());
      }
      T value = allocator.create();
      allocator.onAllocate(value);
      return value;
    }
    T value = free.pop();
    allocator.onAllocate(value);
    return value;
  }

  public synchronized void release(T value) {
    if (free.size() < max) {
      free.push(value);
    }
    if (clock.now() - lastAllocateTime > compactionDelayMs) {
      while (free.size() > min) {
        free.pop();
      }
    }
  }
}
