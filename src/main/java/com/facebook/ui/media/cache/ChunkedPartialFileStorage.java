/*
 * Maps each name to a subdirectory of one base directory and passes the shared FileUtil and Clock
 * on to the partial-file handles it creates.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.file.FileUtil;
import com.facebook.common.time.Clock;

import java.io.File;

/** Stores partial files, each in a directory of its own under the storage's directory. */
public class ChunkedPartialFileStorage {
  private final File directory;
  final FileUtil fileUtil;
  final Clock clock;

  public ChunkedPartialFileStorage(File directory, FileUtil fileUtil, Clock clock) {
    this.directory = directory;
    this.fileUtil = fileUtil;
    this.clock = clock;
  }

  /** The partial file of the name, as stored so far. */
  public PartialFileStorage$PartialFile getFile(String name) {
    // A new handle on every call; the name is used as the directory name as it stands.
    return new ChunkedPartialFileStorage$PartialFileImpl(this, name, new File(directory, name));
  }
}
