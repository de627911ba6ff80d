/*
 * Normalises Uris and recognises the app's own links by their scheme and host.
 */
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
      // The authority includes any user info and port, and those are lowered too.
      builder.encodedAuthority(uri.getEncodedAuthority().toLowerCase(Locale.US));
    }
    return builder.build();
  }

  /** Whether the Uri is the app's own (fb://) or a web address on facebook.com. */
  public static boolean isFacebookUri(Uri uri) {
    String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.US);
    String host = uri.getHost() == null ? "" : uri.getHost().toLowerCase(Locale.US);
    return scheme.equals("fb")
        || ((scheme.equals("http") || scheme.equals("https"))
            && (host.equals("facebook.com") || host.endsWith(".facebook.com")));
  }
}
