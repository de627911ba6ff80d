/*
 * Lets a cache open the destination stream and have the caller fill it.
 */
package com.facebook.ui.media.cache;

import java.io.IOException;
import java.io.OutputStream;

/** Writes the bytes of a resource that a cache stores. */
public interface WriterCallback {
  void write(OutputStream os) throws IOException;
}
