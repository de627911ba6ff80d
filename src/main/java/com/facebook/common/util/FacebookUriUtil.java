package com.facebook.common.util;

import android.net.Uri;

import java.util.Locale;

/** Uri helpers. */
public class FacebookUriUtil {
  /** The same Uri with its scheme and authority in lower case, as they are case-insensitive. */
  public static Uri normalizeUri(Uri uri) {
    Uri.Builder builder = uri.buildUpon();
    if (uri.getScheme() != null) {
      builder.scheme(uri.getScheme().toLowerCase(Locale.US));
    }
    if (uri.getEncodedAuthority() != null) {
      builder.encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US));
    }
    return builder.build();
  }
}
