/*
 * Serves a file's bytes; each openStream call opens a new stream on the file, which the caller
 * must close.
 */
package com.facebook.common.binaryresource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

/** The bytes of a file. */
public class FileBinaryResource implements BinaryResource {
  private final File file;

  public FileBinaryResource(File file) {
    this.file = file;
  }

  public File getFile() {
    return file;
  }

  @Override
  public InputStream openStream() throws FileNotFoundException {
    // A missing or unreadable file fails here, when a stream is asked for, not when the resource
    // is made.
    return new FileInputStream(file);
  }
}
