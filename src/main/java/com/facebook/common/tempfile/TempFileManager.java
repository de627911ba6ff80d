/*
 * Creates uniquely named empty files in the app's cache directory and rethrows the I/O failure as
 * an unchecked IllegalStateException.
 */
package com.facebook.common.tempfile;

import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Suppliers;

import java.io.File;
import java.io.IOException;

/** Creates the app's temporary files. */
public class TempFileManager {
  /** Where a temp file may live. */
  public enum Privacy {
    /** In the app's private cache folder, which no other app can read. */
    REQUIRE_PRIVATE
  }

  private final Context context;

  public TempFileManager(Context context) {
    this.context = context;
  }

  public static Lazy<TempFileManager> getLazy(final InjectorLike injector) {
    // Suppliers.memoize builds the manager on the first get and returns that same instance
    // afterwards, so the injector is asked for the Context only then.
    return Suppliers.memoize(() -> new TempFileManager(injector.getInstance(Context.class)))::get;
  }

  /** A new empty file whose name starts with prefix and ends with suffix. */
  public File createTempFile(String prefix, String suffix, Privacy privacy) {
    try {
      // File.createTempFile rejects a prefix shorter than three characters and uses ".tmp" for a
      // null suffix.
      return File.createTempFile(prefix, suffix, context.getCacheDir());
    } catch (IOException e) {
      throw new IllegalStateException("Cannot create a temp file in " + context.getCacheDir(), e);
    }
  }
}
