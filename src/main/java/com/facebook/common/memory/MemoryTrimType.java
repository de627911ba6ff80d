package com.facebook.common.memory;

/** Why memory is to be given back. */
public enum MemoryTrimType {
  /** The system runs low on memory: caches shrink to their low-memory size. */
  OnSystemLowMemory,
  /** The app's screens are hidden or the system reclaims the app: caches empty. */
  OnAppBackgrounded
}
