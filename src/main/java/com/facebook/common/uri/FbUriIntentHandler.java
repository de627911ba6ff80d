/*
 * Turns a URI string into an ACTION_VIEW intent and starts it through a SecureContextHelper,
 * reporting whether some activity accepted it.
 */
package com.facebook.common.uri;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.inject.InjectorLike;

/** Opens a URI (the app's fb:// or a web address) in the activity that views it. */
public class FbUriIntentHandler {
  private final SecureContextHelper secureContextHelper;

  FbUriIntentHandler(SecureContextHelper secureContextHelper) {
    this.secureContextHelper = secureContextHelper;
  }

  public static FbUriIntentHandler getInstance(InjectorLike injector) {
    // Each call builds a new handler around the helper the injector provides.
    return new FbUriIntentHandler(DefaultSecureContextHelper.getInstance(injector));
  }

  /** False when no activity views the URI. */
  public boolean open(Context context, String uri) {
    try {
      // Uri.parse does not validate, so even a malformed string is sent as an intent. Only
      // ActivityNotFoundException becomes false; any other exception propagates.
      secureContextHelper.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), context);
      return true;
    } catch (ActivityNotFoundException e) {
      return false;
    }
  }
}
