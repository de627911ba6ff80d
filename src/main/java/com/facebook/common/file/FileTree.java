/*
 * Recursive deletion: deleteContents and deleteRecursively call each other to empty and then
 * remove a whole directory tree.
 */
package com.facebook.common.file;

import java.io.File;

/** Operations on a directory and everything below it. */
public class FileTree {
  /** Deletes the directory's contents; returns whether all of them were deleted. */
  public static boolean deleteContents(File directory) {
    File[] files = directory.listFiles();
    boolean deleted = true;
    // listFiles returns null for a non-directory or on an I/O error; then nothing is deleted and
    // the result is true.
    if (files != null) {
      for (File file : files) {
        // Using &= keeps the loop going after a failure, so as much as possible is deleted.
        deleted &= deleteRecursively(file);
      }
    }
    return deleted;
  }

  /** Deletes the file or directory with all it holds; returns whether it is gone. */
  public static boolean deleteRecursively(File file) {
    if (file.isDirectory()) {
      // The result is ignored here; a child that wasn't deleted makes the directory delete below
      // fail.
      deleteContents(file);
    }
    // Also counts as success when the file was already gone.
    return file.delete() || !file.exists();
  }
}
