/*
 * Passes every write and flush straight to the chunk's FileOutputStream; only close adds behavior.
 */
package com.facebook.ui.media.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes one chunk file; a chunk closed with nothing written is deleted. */
class ChunkedPartialFileStorage$PartialFileImpl$1 extends OutputStream {
  final ChunkedPartialFileStorage$PartialFileImpl partialFile;
  private final FileOutputStream out;
  private final File chunk;

  ChunkedPartialFileStorage$PartialFileImpl$1(
      ChunkedPartialFileStorage$PartialFileImpl partialFile, FileOutputStream out, File chunk) {
    this.partialFile = partialFile;
    this.out = out;
    this.chunk = chunk;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
  }

  @Override
  public void flush() throws IOException {
    out.flush();
  }

  @Override
  public void close() throws IOException {
    out.close();
    // The length is checked after the stream is closed, when the size on disk is final, so an
    // empty chunk never stays on disk.
    if (chunk.length() == 0) {
      chunk.delete();
    }
  }
}
