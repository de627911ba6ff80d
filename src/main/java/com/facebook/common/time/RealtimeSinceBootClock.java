package com.facebook.common.time;

/** The time since the device booted, which keeps counting in deep sleep and never jumps. */
public class RealtimeSinceBootClock implements Clock {
  private static final RealtimeSinceBootClock INSTANCE = new RealtimeSinceBootClock();

  public static RealtimeSinceBootClock get() {
    return INSTANCE;
  }

  @Override
  public long now() {
    return android.os.SystemClock.elapsedRealtime();
  }
}
