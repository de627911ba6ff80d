package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;

import java.io.FileNotFoundException;

/** Turns the stored bytes of a cache key back into the object they encode. */
public interface ObjectEncoder<KeyT extends MediaCacheKey, ValueT> {
  ValueT decode(KeyT key, BinaryResource resource) throws FileNotFoundException;
}
