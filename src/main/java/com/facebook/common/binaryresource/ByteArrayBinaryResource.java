/*
 * Serves bytes held in memory; each openStream call wraps the same array in a new stream.
 */
package com.facebook.common.binaryresource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/** Bytes held in memory. */
public class ByteArrayBinaryResource implements BinaryResource {
  private final byte[] bytes;

  public ByteArrayBinaryResource(byte[] bytes) {
    // The array is kept, not copied, so later writes to it show in every stream opened afterwards.
    this.bytes = bytes;
  }

  public byte[] getBytes() {
    return bytes;
  }

  @Override
  public InputStream openStream() {
    return new ByteArrayInputStream(bytes);
  }
}
