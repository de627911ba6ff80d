/*
 * Defines the storage contract used by the cache: listing entries and their sizes, looking up
 * resources by string ID, purging or clearing, inserting a resource under an ID, and writing a
 * resource through a WriterCallback.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.file.FileUtil$RenameException;

import java.io.IOException;
import java.util.Collection;

public interface DiskStorage {
  Collection<DiskStorage$Entry> getEntries();
  long getEntrySize(DiskStorage$Entry entry);

  boolean contains(String resourceId);
  BinaryResource getCached(String resourceId);
  BinaryResource getResource(String resourceId) throws IOException;

  void purge();
  void clear();

  BinaryResource insert(String resourceId, BinaryResource resource)
      throws FileUtil$RenameException;

  void writeResource(BinaryResource resource, WriterCallback callback)
      throws IOException;
}
