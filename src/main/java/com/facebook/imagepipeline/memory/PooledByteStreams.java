/*
 * Copies one stream into another through a 16 KiB array borrowed from the byte-array pool, so
 * repeated copies can reuse buffers instead of allocating new ones.
 */
package com.facebook.imagepipeline.memory;

import com.facebook.imagepipeline.module.ByteArrayPoolMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies streams through a temporary buffer taken from the byte-array pool. */
public class PooledByteStreams {
  static final int TEMP_BUFFER_SIZE = 16 * 1024;

  private final ByteArrayPool byteArrayPool;

  public PooledByteStreams(ByteArrayPool byteArrayPool) {
    this.byteArrayPool = byteArrayPool;
  }

  public static PooledByteStreams getInstance(InjectorLike injector) {
    return new PooledByteStreams(ByteArrayPoolMethodAutoProvider.getInstance(injector));
  }

  /** Copies the whole stream; returns the number of bytes copied. */
  public long copy(InputStream from, OutputStream to) throws IOException {
    byte[] buffer = byteArrayPool.get(TEMP_BUFFER_SIZE);
    try {
      long count = 0;
      int read;
      // A read that returns zero bytes loops again. Only -1 ends the copy.
      while ((read = from.read(buffer)) != -1) {
        to.write(buffer, 0, read);
        count += read;
      }
      return count;
    } finally {
      // The buffer is returned in finally, so a read or write failure still gives it back. Neither
      // stream is closed here.
      byteArrayPool.release(buffer);
    }
  }
}
