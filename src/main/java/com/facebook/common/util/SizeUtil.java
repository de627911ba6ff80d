/*
 * Multiplies dp by the display density and rounds; for example, 10 dp at density 1.5 gives 15 px.
 */
package com.facebook.common.util;

import android.content.Context;

/** Converts sizes between density-independent pixels and pixels. */
public class SizeUtil {
  public static int dpToPixels(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }
}
