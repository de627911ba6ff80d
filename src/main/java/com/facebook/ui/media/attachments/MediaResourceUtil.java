/*
 * One lazily created instance reads any URI the ContentResolver can open into a byte array.
 */
package com.facebook.ui.media.attachments;

import android.content.Context;
import android.net.Uri;

import com.facebook.common.util.StreamUtil;
import com.facebook.inject.InjectorLike;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/** Reads media resources through the app's ContentResolver. */
@Singleton
public class MediaResourceUtil {
  private static volatile MediaResourceUtil instance;

  private final Context context;

  public MediaResourceUtil(Context context) {
    this.context = context;
  }

  /**
   * Double-checked creation over the volatile field: the first call with an injector builds the
   * instance from its Context; until then a call gives null.
   */
  public static MediaResourceUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (MediaResourceUtil.class) {
        if (instance == null && injector != null) {
          instance = new MediaResourceUtil(injector.getInstance(Context.class));
        }
      }
    }
    return instance;
  }

  /** The resource's bytes; a read failure is thrown unchecked. */
  public byte[] readBytes(Uri uri) {
    // try-with-resources closes the stream even when reading fails; a FileNotFoundException from
    // opening is an IOException and is wrapped too.
    try (InputStream inputStream = context.getContentResolver().openInputStream(uri)) {
      return StreamUtil.toByteArray(inputStream);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
