/*
 * Lazily builds a DefaultDiskStorage rooted in a named directory under the app's files or cache
 * directory, and builds it again when that directory has vanished. getDiskStorage is synchronized.
 * When the current state lacks storage or its directory no longer exists, it deletes the old
 * directory if there was one, creates the directory and publishes a new State. Failures to create
 * the directory are reported to CacheEventLogger and rethrown to the caller.
 */
package com.facebook.ui.media.cache;

import android.content.Context;

import com.facebook.common.file.FileTree;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.FileUtil$CreateDirectoryException;
import com.facebook.common.time.Clock;
import com.facebook.debug.log.BLog;
import com.google.common.annotations.VisibleForTesting;

import java.io.File;

public class DefaultDiskStorageSupplier implements DiskStorageSupplier {
  private static final Class<?> TAG = DefaultDiskStorageSupplier.class;

  private final DiskStorage diskStorage = new DisabledDiskStorage();

  private final Context context;
  private final boolean inFilesDir;
  private final int version;
  private final String directoryName;
  private final FileUtil fileUtil;
  private final Clock clock;
  private final CacheEventLogger cacheEventLogger;

  /**
   * Replaced as a whole rather than changed in place, so a reader of this volatile field sees a
   * directory and storage that belong together. It starts with both null so the first
   * getDiskStorage call creates storage.
   */
  @VisibleForTesting
  volatile DefaultDiskStorageSupplier$State state;

  public DefaultDiskStorageSupplier(
      Context context,
      boolean inFilesDir,
      String directoryName,
      FileUtil fileUtil,
      Clock clock,
      CacheEventLogger cacheEventLogger) {
    this.context = context;
    this.inFilesDir = inFilesDir;
    this.version = 1;
    this.directoryName = directoryName;
    this.fileUtil = fileUtil;
    this.clock = clock;
    this.cacheEventLogger = cacheEventLogger;
    this.state = new DefaultDiskStorageSupplier$State(null, null);
  }

  @Override
  public final synchronized DiskStorage getDiskStorage()
      throws FileUtil$CreateDirectoryException {
    if (shouldCreateStorage()) {
      deleteOldDirectory();
      createStorage();
    }

    return state.storage;
  }

  private boolean shouldCreateStorage() {
    return (state.storage == null || state.rootDirectory == null || !state.rootDirectory.exists());
  }

  @VisibleForTesting
  private void deleteOldDirectory() {
    // Both are set here only when the old root no longer exists, so this clears whatever is left
    // at that path before it is created again.
    if (state.storage != null && state.rootDirectory != null) {
      FileTree.deleteRecursively(state.rootDirectory);
    }
  }

  private void createStorage() throws FileUtil$CreateDirectoryException {
    File rootDirectory = getRootDirectory();
    ensureDirectory(rootDirectory);

    DefaultDiskStorage storage = new DefaultDiskStorage(
        clock, rootDirectory, version, fileUtil, cacheEventLogger);
    // Assigned last, after the directory exists and the storage is built; a failure in
    // ensureDirectory keeps the old state, so the next call tries again.
    state = new DefaultDiskStorageSupplier$State(rootDirectory, storage);
  }

  private File getRootDirectory() {
    // inFilesDir true selects the files directory and false the cache directory. Android may clear
    // the cache directory when space is low.
    File localRootDir = inFilesDir ?
        context.getFilesDir() : context.getCacheDir();

    return new File(localRootDir, directoryName);
  }

  @VisibleForTesting
  private void ensureDirectory(File rootDirectory)
      throws FileUtil$CreateDirectoryException {
    try {
      FileUtil.mkdirs(rootDirectory);
    } catch (FileUtil$CreateDirectoryException cde) {
      // Logged under WRITE_CREATE_DIR, which CacheEventLogger sends at most once per thirty
      // minutes, then rethrown so getDiskStorage fails.
      cacheEventLogger.reportError(CacheEventLogger$CacheErrorCategory.WRITE_CREATE_DIR,
          TAG, "createRootDirectoryIfNecessary", cde);
      throw cde;
    }

    BLog.log(TAG, "Created cache directory %s", rootDirectory.getAbsolutePath());
  }
}
