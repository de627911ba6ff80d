/*
 * Pairs a DiskStorage with the root directory it was made for, in one immutable holder.
 */
package com.facebook.ui.media.cache;

import java.io.File;

/** The storage that a supplier hands out, with the directory it lives in. */
class DefaultDiskStorageSupplier$State {
  final File rootDirectory;
  final DiskStorage storage;

  DefaultDiskStorageSupplier$State(File rootDirectory, DiskStorage storage) {
    this.rootDirectory = rootDirectory;
    this.storage = storage;
  }
}
