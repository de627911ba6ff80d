/*
 * Supplies the current disk storage; this can fail when its directory cannot be created.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.file.FileUtil$CreateDirectoryException;

public interface DiskStorageSupplier {
  DiskStorage getDiskStorage()
      throws FileUtil$CreateDirectoryException;
}
