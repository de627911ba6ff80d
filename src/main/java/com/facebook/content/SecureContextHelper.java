/*
 * Contract for starting activities, either from a context or for a result through a fragment.
 */
package com.facebook.content;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/** Starts activities for the app. */
public interface SecureContextHelper {
  /**
   * Implementations may add flags to the intent before starting it.
   */
  void startActivity(Intent intent, Context context);

  /** Starts the activity for a result that comes back to the fragment's onActivityResult. */
  void startActivityForResult(Intent intent, int requestCode, Fragment fragment);
}
