/*
 * Shared file helper that turns File's boolean results into exceptions and sums the size of a
 * directory tree.
 */
package com.facebook.common.file;

import com.facebook.inject.InjectorLike;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** File operations that throw when they fail. */
@Singleton
public class FileUtil {
  private static final FileUtil INSTANCE = new FileUtil();

  public static FileUtil getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  /** Makes the directory and its parents unless it already is a directory. */
  public static void mkdirs(File directory) throws FileUtil$CreateDirectoryException {
    // mkdirs returns false when the directory already exists, so isDirectory tells that case apart
    // from a real failure; a plain file at the path still throws.
    if (!directory.mkdirs() && !directory.isDirectory()) {
      throw new FileUtil$CreateDirectoryException("Cannot create directory " + directory);
    }
  }

  public void rename(File source, File target) throws FileUtil$RenameException {
    // renameTo gives no reason when it fails, so the message carries only the two paths.
    if (!source.renameTo(target)) {
      throw new FileUtil$RenameException("Cannot rename " + source + " to " + target);
    }
  }

  /** The bytes of all files in the directory and below it. */
  public long getDirectorySize(File directory) {
    long size = 0;
    File[] files = directory.listFiles();
    if (files != null) {
      for (File file : files) {
        // Only file lengths are summed; directory entries add nothing, and a directory that can't
        // be listed counts as 0.
        size += file.isDirectory() ? getDirectorySize(file) : file.length();
      }
    }
    return size;
  }
}
