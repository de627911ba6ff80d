/*
 * In the native implementation, size and getStream throw after close, and each stream reads
 * independently.
 */
package com.facebook.imagepipeline.memory;

import java.io.Closeable;
import java.io.InputStream;

/** Bytes held outside the Java heap, read through a stream; close frees them. */
public interface PooledByteBuffer extends Closeable {
  int size();

  InputStream getStream();

  @Override
  void close();
}
