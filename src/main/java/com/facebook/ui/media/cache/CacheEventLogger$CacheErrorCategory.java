/*
 * Tags each cache error with the step that failed: creating, writing, renaming or deleting.
 */
package com.facebook.ui.media.cache;

/** What went wrong in a media cache; each category is reported on its own. */
public enum CacheEventLogger$CacheErrorCategory {
  WRITE_CREATE_DIR,
  WRITE_CREATE_TEMPFILE,
  WRITE_UPDATE_FILE_NOT_FOUND,
  WRITE_RENAME_FILE,
  DELETE_FILE,
}
