/*
 * How deep a request may look, from fetching anywhere to memory only.
 */
package com.facebook.imagepipeline.request;

/** How far the pipeline may go for an image: down to the network, the disk cache, or memory. */
public enum ImageRequestBuilder$RequestLevel {
  FULL_FETCH,
  DISK_CACHE,
  BITMAP_MEMORY_CACHE
}
