/*
 * Stream input is read to its end. The caller keeps the stream and closes it, as the Orchestrator
 * does.
 */
package com.facebook.imagepipeline.memory;

import java.io.IOException;
import java.io.InputStream;

/** Makes pooled byte buffers from streams and arrays. */
public interface PooledByteBufferFactory {
  PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException;

  PooledByteBuffer newByteBuffer(byte[] bytes);
}
