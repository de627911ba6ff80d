/*
 * Stands in for disk storage when caching is off: lookups miss, inserts return null, writes, clear
 * and purge do nothing, and entries are always one shared empty immutable list.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;
import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.util.Collection;

/**
 * An implementation of the Disk Storage interface used when it's disabled.
 */
public class DisabledDiskStorage implements DiskStorage {
  private static final Collection<DiskStorage$Entry> EMPTY_ENTRIES = ImmutableList.of();

  @Override
  public final void clear() {
  }

  @Override
  public final BinaryResource getCached(String key) {
    return null;
  }

  @Override
  public final boolean contains(String key) {
    return false;
  }

  @Override
  public final BinaryResource getResource(String key)
      throws IOException {
    // Unlike getCached, which returns null, this throws, so callers must handle IOException.
    throw new IOException("Not supported");
  }

  @Override
  public final BinaryResource insert(String key, BinaryResource resource) {
    return null;
  }

  @Override
  public final long getEntrySize(DiskStorage$Entry entry) {
    return 0;
  }

  @Override
  public final void purge() {
  }

  @Override
  public final Collection<DiskStorage$Entry> getEntries() {
    return EMPTY_ENTRIES;
  }

  @Override
  public final void writeResource(BinaryResource resource, WriterCallback callback) {
  }
}
