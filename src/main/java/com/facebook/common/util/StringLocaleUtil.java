/*
 * Formats with Locale.US, so digits and decimal separators stay ASCII in every device language.
 */
package com.facebook.common.util;

import java.util.Locale;

/** Formats strings the same way whatever the device's language. */
public class StringLocaleUtil {
  public static String format(String format, Object... args) {
    return String.format(Locale.US, format, args);
  }
}
