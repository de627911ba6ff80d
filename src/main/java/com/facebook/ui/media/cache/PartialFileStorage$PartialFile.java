/*
 * Describes a file filled in pieces. Callers write parts at offsets through openOutputStream, ask
 * getMissingRanges what is still absent, and read the continuous stored bytes from an offset with
 * openInputStream.
 */
package com.facebook.ui.media.cache;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * A file that is stored in parts as they arrive (a download in progress): its total size once
 * known, the parts written at their offsets, and the ranges still missing.
 */
public interface PartialFileStorage$PartialFile {
  String getName();

  /** The total size, or -1 when unknown. */
  long getSize();

  boolean hasSize();

  /** Sets the total size; the parts stored so far are dropped. */
  void setSize(long size) throws IOException;

  void clear();

  long getSizeOnDisk();

  long getLastModified();

  /** A stream that stores the bytes written to it as the part starting at the offset. */
  OutputStream openOutputStream(long offset) throws FileNotFoundException;

  /** The stored bytes from the offset on, as long as they are continuous. */
  InputStream openInputStream(long offset) throws IOException;

  /**
   * Each range is half-open, [start, end), as Range defines it.
   */
  List<Range> getMissingRanges();
}
