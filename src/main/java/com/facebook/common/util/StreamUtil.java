/*
 * Reads an InputStream to its end with Guava's ByteStreams and turns IOException into
 * UncheckedIOException; the stream is not closed.
 */
package com.facebook.common.util;

import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/** Reads streams whole. */
public class StreamUtil {
  /** The stream's remaining bytes; a read failure is thrown unchecked. */
  public static byte[] toByteArray(InputStream inputStream) {
    try {
      return ByteStreams.toByteArray(inputStream);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
