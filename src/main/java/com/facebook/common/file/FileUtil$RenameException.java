/*
 * Checked IOException that FileUtil.rename throws when renameTo fails.
 */
package com.facebook.common.file;

import java.io.IOException;

/** Thrown when a file cannot be renamed. */
public class FileUtil$RenameException extends IOException {
  public FileUtil$RenameException(String message) {
    super(message);
  }
}
