/*
 * Takes the chunk map once at construction, then on each read finds the chunk that covers the
 * current position, opening and skipping into its file, and reads no further than that chunk's
 * end.
 */
package com.facebook.ui.media.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Reads a partial file from an offset on, chunk after chunk; the stream ends where no chunk holds
 * the next byte.
 */
class ChunkedPartialFileStorage$PartialFileImpl$ChunkedInputStream extends InputStream {
  final ChunkedPartialFileStorage$PartialFileImpl partialFile;
  private final Map<Range, File> chunks;
  private long position;
  private Range currentRange;
  private InputStream current;

  ChunkedPartialFileStorage$PartialFileImpl$ChunkedInputStream(
      ChunkedPartialFileStorage$PartialFileImpl partialFile, long offset) {
    this.partialFile = partialFile;
    this.chunks = partialFile.getChunkRanges();
    this.position = offset;
  }

  /** Opens the chunk that holds the current position; false when there is none. */
  private boolean openChunk() throws IOException {
    // Keeps reading the open file while the position stays in its range; otherwise the old file is
    // closed and the map searched from the start.
    if (current != null && currentRange.contains(position)) {
      return true;
    }
    close();
    for (Map.Entry<Range, File> chunk : chunks.entrySet()) {
      if (chunk.getKey().contains(position)) {
        currentRange = chunk.getKey();
        current = new FileInputStream(chunk.getValue());
        // Example: a range starting at 100 with position 150 skips 50 bytes.
        current.skip(position - currentRange.start);
        return true;
      }
    }
    return false;
  }

  @Override
  public int read() throws IOException {
    byte[] b = new byte[1];
    // Masks the byte to 0..255 so that only end of stream is -1.
    return read(b, 0, 1) == -1 ? -1 : b[0] & 0xff;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (len == 0) {
      return 0;
    }
    if (!openChunk()) {
      return -1;
    }
    // Capped at currentRange.end - position, so one read never runs past this chunk.
    int count = current.read(b, off, (int) Math.min(len, currentRange.end - position));
    if (count > 0) {
      position += count;
    }
    return count;
  }

  @Override
  public void close() throws IOException {
    if (current != null) {
      current.close();
      current = null;
    }
  }
}
