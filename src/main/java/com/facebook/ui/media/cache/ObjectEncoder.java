/*
 * Pairs decoding and encoding for one value type. MediaCache calls decode on a disk hit and
 * writeToStream inside its file-cache insert.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;

import java.io.FileNotFoundException;
import java.io.OutputStream;

/** Turns the stored bytes of a cache key back into the object they encode, and writes them. */
public interface ObjectEncoder<KeyT extends MediaCacheKey, ValueT> {
  ValueT decode(KeyT key, BinaryResource resource) throws FileNotFoundException;

  void writeToStream(KeyT key, ValueT value, OutputStream outputStream);
}
