/*
 * Lets a holder give memory back when told the reason.
 */
package com.facebook.common.memory;

/** Something that holds memory it can give back, such as a cache. */
public interface MemoryTrimmable {
  void trim(MemoryTrimType trimType);
}
