/*
 * getResource, writeResource and insert form one write: make a temporary file, fill it through the
 * callback, rename it to the content file. getCached, contains and getEntries only look at .cnt
 * files, so a temporary file is never seen as an entry; purge removes leftovers, clear removes
 * everything under the root. Each failed step is reported to the CacheEventLogger by category
 * before the exception goes on.
 */
package com.facebook.ui.media.cache;

import android.net.Uri;

import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.file.FileTree;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.FileUtil$RenameException;
import com.facebook.common.time.Clock;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A disk storage of files under a root directory. The resources of this storage's version live in
 * the root's "v&lt;version&gt;" directory: each in "&lt;encoded id&gt;.cnt", written first to a
 * temporary ".tmp" file that insert renames into place. A read or an insert sets the file's
 * modification time to the clock's time, so entries can be aged by last access.
 */
public class DefaultDiskStorage implements DiskStorage {
  private static final Class<?> TAG = DefaultDiskStorage.class;
  private static final String CONTENT_SUFFIX = ".cnt";
  private static final String TEMP_SUFFIX = ".tmp";

  private final Clock clock;
  private final File rootDirectory;
  private final File versionDirectory;
  private final FileUtil fileUtil;
  private final CacheEventLogger cacheEventLogger;

  public DefaultDiskStorage(
      Clock clock,
      File rootDirectory,
      int version,
      FileUtil fileUtil,
      CacheEventLogger cacheEventLogger) {
    this.clock = clock;
    this.rootDirectory = rootDirectory;
    // Example: version 2 gives root/v2; other v-directories are removed by purge.
    this.versionDirectory = new File(rootDirectory, "v" + version);
    this.fileUtil = fileUtil;
    this.cacheEventLogger = cacheEventLogger;
  }

  private File getContentFile(String resourceId) {
    // Uri.encode makes any id one file name: id a/b becomes a%2Fb.cnt, and getEntries decodes it
    // back.
    return new File(versionDirectory, Uri.encode(resourceId) + CONTENT_SUFFIX);
  }

  @Override
  public Collection<DiskStorage$Entry> getEntries() {
    List<DiskStorage$Entry> entries = new ArrayList<>();
    // listFiles gives null when the directory doesn't exist yet, which yields no entries.
    File[] files = versionDirectory.listFiles();
    if (files != null) {
      for (File file : files) {
        String name = file.getName();
        if (name.endsWith(CONTENT_SUFFIX)) {
          String encodedId = name.substring(0, name.length() - CONTENT_SUFFIX.length());
          entries.add(new DiskStorage$Entry(Uri.decode(encodedId), file));
        }
      }
    }
    return entries;
  }

  @Override
  public long getEntrySize(DiskStorage$Entry entry) {
    // File.length is 0 for a file that no longer exists.
    return entry.file.length();
  }

  @Override
  public boolean contains(String resourceId) {
    return getContentFile(resourceId).exists();
  }

  /** The stored resource, or null when there is none. */
  @Override
  public BinaryResource getCached(String resourceId) {
    File file = getContentFile(resourceId);
    if (!file.exists()) {
      return null;
    }
    // Touching the time marks the entry as just used for eviction by modification time.
    file.setLastModified(clock.now());
    return new FileBinaryResource(file);
  }

  /** A new temporary resource for the id, to write with writeResource and store with insert. */
  @Override
  public BinaryResource getResource(String resourceId) throws IOException {
    try {
      // The version directory may be gone after clear, so it is made again before each temp file.
      FileUtil.mkdirs(versionDirectory);
      // The name is the encoded id, a dot, a random part and .tmp, so temp files of one id can
      // coexist.
      return new FileBinaryResource(
          File.createTempFile(Uri.encode(resourceId) + ".", TEMP_SUFFIX, versionDirectory));
    } catch (IOException e) {
      cacheEventLogger.reportError(
          CacheEventLogger$CacheErrorCategory.WRITE_CREATE_TEMPFILE, TAG, "getResource", e);
      throw e;
    }
  }

  @Override
  public void writeResource(BinaryResource resource, WriterCallback callback) throws IOException {
    OutputStream os;
    try {
      // Only resources made by this storage work here, as it casts to FileBinaryResource.
      os = new FileOutputStream(((FileBinaryResource) resource).getFile());
    } catch (FileNotFoundException e) {
      cacheEventLogger.reportError(
          CacheEventLogger$CacheErrorCategory.WRITE_UPDATE_FILE_NOT_FOUND, TAG, "writeResource", e);
      throw e;
    }
    try {
      callback.write(os);
    } finally {
      // The stream is closed even when the callback throws; the half-written temp file stays until
      // purge.
      os.close();
    }
  }

  /** Stores a written temporary resource under the id, replacing what was there. */
  @Override
  public BinaryResource insert(String resourceId, BinaryResource resource)
      throws FileUtil$RenameException {
    File file = getContentFile(resourceId);
    try {
      fileUtil.rename(((FileBinaryResource) resource).getFile(), file);
    } catch (FileUtil$RenameException e) {
      cacheEventLogger.reportError(
          CacheEventLogger$CacheErrorCategory.WRITE_RENAME_FILE, TAG, "insert", e);
      throw e;
    }
    // Setting the time after the rename makes the new entry the most recent for trimming.
    file.setLastModified(clock.now());
    return new FileBinaryResource(file);
  }

  /** Deletes all that is not a stored resource: other versions' directories and temporary files. */
  @Override
  public void purge() {
    File[] files = rootDirectory.listFiles();
    if (files != null) {
      for (File file : files) {
        // Everything else under the root goes, files and old version directories alike.
        if (!file.equals(versionDirectory)) {
          delete(file);
        }
      }
    }
    files = versionDirectory.listFiles();
    if (files != null) {
      for (File file : files) {
        // Removes temp files left by failed writes.
        if (!file.getName().endsWith(CONTENT_SUFFIX)) {
          delete(file);
        }
      }
    }
  }

  @Override
  public void clear() {
    // Deletes the version directory too; getResource recreates it on the next write.
    reportIfNotDeleted(FileTree.deleteContents(rootDirectory), rootDirectory);
  }

  private void delete(File file) {
    reportIfNotDeleted(FileTree.deleteRecursively(file), file);
  }

  private void reportIfNotDeleted(boolean deleted, File file) {
    // A failed delete is only reported; purge and clear go on with the other files.
    if (!deleted) {
      cacheEventLogger.reportError(
          CacheEventLogger$CacheErrorCategory.DELETE_FILE, TAG, "delete " + file, null);
    }
  }
}
