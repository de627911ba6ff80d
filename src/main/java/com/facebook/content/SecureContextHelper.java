package com.facebook.content;

import android.content.Context;
import android.content.Intent;

/** Starts activities for the app. */
public interface SecureContextHelper {
  void startActivity(Intent intent, Context context);
}
