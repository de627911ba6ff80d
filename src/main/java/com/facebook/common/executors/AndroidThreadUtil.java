package com.facebook.common.executors;

/** Runs work off the caller's thread. */
public interface AndroidThreadUtil {
  void execute(Runnable runnable);
}
