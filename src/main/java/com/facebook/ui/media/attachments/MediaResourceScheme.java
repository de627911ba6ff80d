/*
 * Sorts a URI into file, content or anything else by an exact, case-sensitive compare of its
 * scheme.
 */
package com.facebook.ui.media.attachments;

import android.net.Uri;

/** Where a media resource's bytes are read from, by its URI's scheme. */
public enum MediaResourceScheme {
  FILE,
  CONTENT,
  OTHER;

  public static MediaResourceScheme from(Uri uri) {
    String scheme = uri.getScheme();
    if ("file".equals(scheme)) {
      return FILE;
    } else if ("content".equals(scheme)) {
      return CONTENT;
    }
    // A null scheme, as for a relative URI, also lands here.
    return OTHER;
  }
}
