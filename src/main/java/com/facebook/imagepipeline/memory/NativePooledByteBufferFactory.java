/*
 * Copies bytes from a stream or an array into a newly allocated direct ByteBuffer and wraps it as
 * a PooledByteBuffer. Stream input is read fully into a heap array through the pooled copier and
 * then copied again into direct memory. No buffers are pooled: each one lives until its wrapper is
 * closed.
 */
package com.facebook.imagepipeline.memory;

import com.facebook.inject.InjectorLike;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** Makes byte buffers in native (direct) memory, outside the Java heap. */
public class NativePooledByteBufferFactory implements PooledByteBufferFactory {
  private final PooledByteStreams pooledByteStreams;

  public NativePooledByteBufferFactory(PooledByteStreams pooledByteStreams) {
    this.pooledByteStreams = pooledByteStreams;
  }

  public static NativePooledByteBufferFactory getInstance(InjectorLike injector) {
    // Builds a new factory and a new copier on every call.
    return new NativePooledByteBufferFactory(PooledByteStreams.getInstance(injector));
  }

  @Override
  public PooledByteBuffer newByteBuffer(InputStream inputStream) throws IOException {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    pooledByteStreams.copy(inputStream, bytes);
    return newByteBuffer(bytes.toByteArray());
  }

  @Override
  public PooledByteBuffer newByteBuffer(byte[] bytes) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    // flip sets the limit to the bytes written and the position back to zero, so size() and the
    // streams see exactly the input.
    buffer.flip();
    return new NativePooledByteBuffer(buffer);
  }

  /** A read-only view of a direct buffer; it is dropped on close. */
  private static final class NativePooledByteBuffer implements PooledByteBuffer {
    private ByteBuffer buffer;

    NativePooledByteBuffer(ByteBuffer buffer) {
      this.buffer = buffer;
    }

    @Override
    public synchronized int size() {
      return getBuffer().limit();
    }

    @Override
    public synchronized InputStream getStream() {
      // Each stream reads its own duplicate with its own position, so several streams can read the
      // same bytes without moving each other or the shared buffer.
      final ByteBuffer view = getBuffer().duplicate();
      return new InputStream() {
        @Override
        public int read() {
          // Masking turns the signed byte into 0 to 255, so -1 is left to mean end of stream.
          return view.hasRemaining() ? view.get() & 0xff : -1;
        }

        @Override
        public int read(byte[] b, int off, int len) {
          if (!view.hasRemaining()) {
            // A zero-length read returns 0 even at the end, as InputStream requires.
            return len == 0 ? 0 : -1;
          }
          int count = Math.min(len, view.remaining());
          view.get(b, off, count);
          return count;
        }

        @Override
        public int available() {
          return view.remaining();
        }
      };
    }

    private ByteBuffer getBuffer() {
      if (buffer == null) {
        throw new IllegalStateException("buffer closed");
      }
      return buffer;
    }

    @Override
    public synchronized void close() {
      // Clearing the field makes later size and getStream calls throw. Streams made earlier keep
      // their duplicates.
      buffer = null;
    }
  }
}
