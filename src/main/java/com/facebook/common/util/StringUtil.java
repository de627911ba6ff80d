/*
 * Null and zero-length text count as empty; whitespace counts as content.
 */
package com.facebook.common.util;

import javax.annotation.Nullable;

/** String helpers. */
public class StringUtil {
  public static boolean isEmpty(@Nullable CharSequence text) {
    return text == null || text.length() == 0;
  }
}
