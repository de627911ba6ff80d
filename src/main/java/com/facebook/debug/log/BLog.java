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
}
