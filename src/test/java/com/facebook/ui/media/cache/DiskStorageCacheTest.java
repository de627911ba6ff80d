/*
 * Checks two disk caches against the free space that ShadowStatFs reports for the data directory.
 * The main cache's size limit must step with the free space. The thumbnail cache must evict its
 * least recently used entries once it goes over its limit, and keep only the newest entry when
 * nothing is free.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.facebook.cache.CacheKey;
import com.facebook.groups.treehouse.photos.TreehouseDiskStorageCache;
import com.facebook.inject.FbInjector;
import com.facebook.ui.images.cache.FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class DiskStorageCacheTest {
  private final FbInjector injector = FbInjector.get(RuntimeEnvironment.getApplication());

  private static void freeSpace(long bytes) {
    // Registers the count as total, free and available blocks, so the cache sees exactly that much
    // free space; any part of bytes short of a whole block is dropped.
    long blocks = bytes / ShadowStatFs.BLOCK_SIZE;
    ShadowStatFs.registerStats(Environment.getDataDirectory(), (int) blocks, (int) blocks,
        (int) blocks);
  }

  private static void insert(FileCache cache, String key, int size) throws Exception {
    cache.insert(new CacheKey(key), os -> os.write(new byte[size]));
    // Gives each entry a distinct timestamp, since the least-recently-used order is decided by
    // them.
    Thread.sleep(5);
  }

  @Test
  public void mainCacheLimitFollowsTheFreeSpace() {
    DiskStorageCache main = TreehouseDiskStorageCache.getInstance(injector);
    freeSpace(100L << 20);
    // The limit is not a fixed share of free space: 60 of 100 MiB, 30 of 40 MiB (75%) and 2 of 10
    // MiB (20%).
    assertEquals(60L << 20, main.getSizeLimit());
    freeSpace(40L << 20);
    assertEquals(30L << 20, main.getSizeLimit());
    freeSpace(10L << 20);
    assertEquals(2L << 20, main.getSizeLimit());
  }

  @Test
  public void overTheLimitTheLeastRecentlyUsedEntriesAreEvicted() throws Exception {
    FileCache thumbnails = FileCache_ProfileThumbnailImageFileCacheMethodAutoProvider.getInstance(injector);
    assertEquals(2, STATICDI_MULTIBIND_PROVIDER$FileCache.getSet(injector).size());
    thumbnails.clear();
    freeSpace(100L << 20);

    insert(thumbnails, "photo-a", 400 << 10);
    insert(thumbnails, "photo-b", 400 << 10);
    // Reading photo-a makes it more recently used than photo-b, so when photo-c pushes the cache
    // over its limit, photo-b is the one evicted.
    assertNotNull(thumbnails.getResource(new CacheKey("photo-a")));
    Thread.sleep(5);
    insert(thumbnails, "photo-c", 400 << 10);

    assertTrue(thumbnails.contains(new CacheKey("photo-a")));
    assertFalse(thumbnails.contains(new CacheKey("photo-b")));
    assertTrue(thumbnails.contains(new CacheKey("photo-c")));
    // Two 400 KiB entries remain, 800 KiB, while the three together, 1200 KiB, were more than the
    // cache keeps at 100 MiB free.
    assertEquals(800 << 10, thumbnails.getSize());

    freeSpace(0);
    // With no free space the limit drops so low that every older photo is evicted and only this
    // 100 KiB entry stays.
    insert(thumbnails, "photo-d", 100 << 10);
    assertEquals(100 << 10, thumbnails.getSize());
    assertTrue(thumbnails.contains(new CacheKey("photo-d")));
  }
}
