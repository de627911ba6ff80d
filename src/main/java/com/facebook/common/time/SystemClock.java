/*
 * Reads currentTimeMillis through one shared instance; the value jumps whenever the device time is
 * reset.
 */
package com.facebook.common.time;

/** The wall clock of the system. */
public class SystemClock implements Clock {
  private static final SystemClock INSTANCE = new SystemClock();

  public static SystemClock get() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return System.currentTimeMillis();
  }
}
