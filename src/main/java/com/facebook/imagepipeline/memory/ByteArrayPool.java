/*
 * Callers release each array they get, so that it can serve a later get.
 */
package com.facebook.imagepipeline.memory;

/** Hands out byte arrays of at least the asked size and takes them back for reuse. */
public interface ByteArrayPool {
  byte[] get(int size);

  void release(byte[] value);
}
