/*
 * An id with its file; the file field is package-visible so storages and the cache can size, sort
 * and delete it.
 */
package com.facebook.ui.media.cache;

import java.io.File;

/** A resource that a disk storage holds: its id and its file. */
public class DiskStorage$Entry {
  private final String id;
  final File file;

  DiskStorage$Entry(String id, File file) {
    this.id = id;
    this.file = file;
  }

  public String getId() {
    return id;
  }
}
