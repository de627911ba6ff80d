/*
 * Opens any source of bytes as a fresh input stream, whatever holds them.
 */
package com.facebook.common.binaryresource;

import java.io.FileNotFoundException;
import java.io.InputStream;

/** Bytes that can be read as a stream. */
public interface BinaryResource {
  InputStream openStream() throws FileNotFoundException;
}
