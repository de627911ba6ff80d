/*
 * Static helpers that format with StringLocaleUtil and pass the message to android.util.Log, using
 * a class's simple name as the tag. log and debug write at debug level, verbose at verbose level
 * and warn at warning level.
 */
package com.facebook.debug.log;

import android.util.Log;

import com.facebook.common.util.StringLocaleUtil;

/** The app's log: formats the message and writes it to android.util.Log. */
public class BLog {
  public static void warn(String tag, String format, Object... args) {
    Log.w(tag, StringLocaleUtil.format(format, args));
  }

  public static void log(Class<?> tag, String format, Object... args) {
    Log.d(tag.getSimpleName(), StringLocaleUtil.format(format, args));
  }

  /** Whether messages of the level (android.util.Log's levels) are written. */
  public static boolean isLoggable(int level) {
    // Checks the single tag "BLog" rather than any caller's tag.
    return Log.isLoggable("BLog", level);
  }

  public static void verbose(Class<?> tag, String format, Object... args) {
    Log.v(tag.getSimpleName(), StringLocaleUtil.format(format, args));
  }

  public static void debug(Class<?> tag, String format, Object... args) {
    log(tag, format, args);
  }

  public static void warn(Class<?> tag, String format, Object... args) {
    warn(tag.getSimpleName(), format, args);
  }
}
