/*
 * Exercises DefaultDiskStorageSupplier and the DiskStorage it gives over a folder in the app
 * cache. The full cycle is tested: a write to a temporary resource, a commit under a key, then
 * read, list, purge of stray files and clear. The supplier must reuse one storage until its folder
 * disappears, and must both record and throw when the folder cannot be made. DisabledDiskStorage
 * is checked to keep nothing.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.file.FileTree;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.FileUtil$CreateDirectoryException;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.google.common.io.ByteStreams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class DiskStorageTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final FbInjector injector = FbInjector.get(context);

  private DefaultDiskStorageSupplier supplier(String directoryName) {
    // Builds a supplier over the named folder in the app cache, as the first test's check on
    // cacheDir/media shows; each test uses its own name so their files stay apart.
    return new DefaultDiskStorageSupplier(context, false, directoryName,
        FileUtil.getInstance(injector), SystemClockMethodAutoProvider.getInstance(injector),
        CacheEventLogger.getInstance(injector));
  }

  private static byte[] read(BinaryResource resource) throws IOException {
    try (InputStream in = resource.openStream()) {
      return ByteStreams.toByteArray(in);
    }
  }

  @Test
  public void storesReadsListsPurgesAndClears() throws Exception {
    DiskStorage storage = supplier("media").getDiskStorage();
    assertTrue(new File(context.getCacheDir(), "media").isDirectory());

    // getResource gives a temporary resource; writing it does not make the key visible until
    // insert commits it.
    BinaryResource temporary = storage.getResource("http://x/a.jpg");
    storage.writeResource(temporary, os -> os.write(new byte[] {1, 2, 3}));
    assertFalse(storage.contains("http://x/a.jpg"));
    storage.insert("http://x/a.jpg", temporary);
    // Leaves an uncommitted temporary resource behind, which purge is expected to remove.
    storage.getResource("left-over");

    assertTrue(storage.contains("http://x/a.jpg"));
    assertArrayEquals(new byte[] {1, 2, 3}, read(storage.getCached("http://x/a.jpg")));
    DiskStorage$Entry entry = storage.getEntries().iterator().next();
    // The entry keeps the key exactly as given, here a URL, not a file name derived from it.
    assertEquals("http://x/a.jpg", entry.getId());
    assertEquals(3, storage.getEntrySize(entry));

    storage.purge();
    // Purge keeps the committed entry and drops the leftover, so a single file remains in the v1
    // folder under media.
    assertEquals(1, storage.getEntries().size());
    assertEquals(1, new File(context.getCacheDir(), "media/v1").list().length);

    storage.clear();
    assertFalse(storage.contains("http://x/a.jpg"));
    assertNull(storage.getCached("http://x/a.jpg"));
    assertTrue(storage.getEntries().isEmpty());
  }

  @Test
  public void deletedDirectoryGivesAFreshStorage() throws Exception {
    DefaultDiskStorageSupplier supplier = supplier("recreated");
    DiskStorage first = supplier.getDiskStorage();
    // While its folder exists, the supplier hands out the same storage on every call.
    assertTrue(first == supplier.getDiskStorage());

    FileTree.deleteRecursively(new File(context.getCacheDir(), "recreated"));
    // Once the folder is gone the supplier builds a new storage and recreates the folder.
    DiskStorage second = supplier.getDiskStorage();
    assertNotSame(first, second);
    assertTrue(new File(context.getCacheDir(), "recreated").isDirectory());
  }

  @Test
  public void directoryThatCannotBeMadeIsReportedAndThrown() throws Exception {
    // A plain file named blocked makes blocked/media impossible to create as a folder; the
    // supplier must throw and record MEDIACACHE_ERROR_WRITE_CREATE_DIR.
    new File(context.getCacheDir(), "blocked").createNewFile();
    try {
      supplier("blocked/media").getDiskStorage();
      fail();
    } catch (FileUtil$CreateDirectoryException expected) {
    }
    assertTrue(CacheExceptionFlightRecorderDataSupplier.getInstance(injector).getCustomData(null)
        .contains("MEDIACACHE_ERROR_WRITE_CREATE_DIR"));
  }

  @Test
  public void disabledStorageStoresNothing() throws Exception {
    DiskStorage storage = new DisabledDiskStorage();
    // Insert with a null resource gives null; getResource is the one call expected to throw.
    assertNull(storage.insert("k", null));
    assertFalse(storage.contains("k"));
    assertNull(storage.getCached("k"));
    assertTrue(storage.getEntries().isEmpty());
    try {
      storage.getResource("k");
      fail();
    } catch (IOException expected) {
    }
  }
}
