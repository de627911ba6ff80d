/*
 * Asks the injector's Context for the activity service on every call and casts the result. Nothing
 * is kept between calls.
 */
package com.facebook.common.android;

import android.app.ActivityManager;
import android.content.Context;

import com.facebook.inject.InjectorLike;

/** Provides the system's ActivityManager wherever one is injected. */
public final class ActivityManagerMethodAutoProvider {
  public static ActivityManager getInstance(InjectorLike injector) {
    return (ActivityManager) injector.getInstance(Context.class)
        .getSystemService(Context.ACTIVITY_SERVICE);
  }
}
