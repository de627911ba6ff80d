/*
 * Returns a new random version 4 UUID on each call, from UUID.randomUUID.
 */
package com.facebook.common.identifiers;

import java.util.UUID;

/** Makes random UUIDs, such as client request ids. */
public class SafeUUIDGenerator {
  public static UUID generate() {
    return UUID.randomUUID();
  }
}
