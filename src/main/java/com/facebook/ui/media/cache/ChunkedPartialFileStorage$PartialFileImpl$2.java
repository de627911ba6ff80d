/*
 * Picks chunk files out of a partial file's directory by name alone.
 */
package com.facebook.ui.media.cache;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the chunk files: names of 16 hexadecimal digits (not the "size" file). */
class ChunkedPartialFileStorage$PartialFileImpl$2 implements FilenameFilter {
  final ChunkedPartialFileStorage$PartialFileImpl partialFile;

  ChunkedPartialFileStorage$PartialFileImpl$2(ChunkedPartialFileStorage$PartialFileImpl partialFile) {
    this.partialFile = partialFile;
  }

  @Override
  public boolean accept(File dir, String name) {
    // Only lowercase digits pass; a name like 00000000000003e8 matches, while size or an uppercase
    // name does not.
    return name.matches("[0-9a-f]{16}");
  }
}
