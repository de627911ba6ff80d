/*
 * Decodes a cached binary resource into a value: decode opens the resource's stream, wraps it in a
 * buffer and hands it to the subclass's decodeStream. The raw stream is then closed whether
 * decoding returns or throws.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.binaryresource.BinaryResource;
import com.google.common.io.Closeables;

import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public abstract class BaseObjectEncoder<KeyT extends MediaCacheKey, ValueT>
  implements ObjectEncoder<KeyT, ValueT> {
  @Override
  public ValueT decode(KeyT key, BinaryResource resource)
    throws FileNotFoundException {
    InputStream inputStream = resource.openStream();
    try {
      return decodeStream(key, new BufferedInputStream(inputStream));
    } finally {
      Closeables.closeQuietly(inputStream);
    }
  }

  public abstract ValueT decodeStream(KeyT key, InputStream inputStream);
}
