/*
 * Walks a chain of ContextWrappers through getBaseContext until it reaches a context of the
 * requested type.
 */
package com.facebook.common.util;

import android.content.Context;
import android.content.ContextWrapper;

import javax.annotation.Nullable;

/** Helpers over a context and the contexts it wraps. */
public class ContextUtils {
  /** The first context of the type in the chain of wrapped contexts, or null. */
  @Nullable
  public static <T> T findContextOfType(Context context, Class<T> type) {
    while (!type.isInstance(context)) {
      if (!(context instanceof ContextWrapper)) {
        return null;
      }
      Context base = ((ContextWrapper) context).getBaseContext();
      // A wrapper whose base is itself would loop forever, so it ends the search with null. A
      // non-wrapper or a null base ends it the same way.
      if (base == context) {
        return null;
      }
      context = base;
    }
    return type.cast(context);
  }
}
