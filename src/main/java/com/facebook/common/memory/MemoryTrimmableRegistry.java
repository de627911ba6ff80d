/*
 * Collects trimmable holders so memory pressure can reach each of them.
 */
package com.facebook.common.memory;

/** Where the holders of memory register, to be trimmed when memory runs short. */
public interface MemoryTrimmableRegistry {
  void registerMemoryTrimmable(MemoryTrimmable trimmable);
}
