/*
 * Checked IOException that FileUtil.mkdirs throws when a directory cannot be made.
 */
package com.facebook.common.file;

import java.io.IOException;

/** Thrown when a directory cannot be made. */
public class FileUtil$CreateDirectoryException extends IOException {
  public FileUtil$CreateDirectoryException(String message) {
    super(message);
  }
}
