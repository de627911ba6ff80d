package com.facebook.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.inject.InjectorLike;

/** Starts an activity from the given context; from one that is not an activity, in a new task. */
public class DefaultSecureContextHelper implements SecureContextHelper {
  public static SecureContextHelper getInstance(InjectorLike injector) {
    return new DefaultSecureContextHelper();
  }

  @Override
  public void startActivity(Intent intent, Context context) {
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }
}
