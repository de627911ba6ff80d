package com.facebook.cache;

/** Manages the app's disk caches; a {@link com.facebook.ui.media.cache.FileCache} is given one. */
public class DiskCacheManager {
}
