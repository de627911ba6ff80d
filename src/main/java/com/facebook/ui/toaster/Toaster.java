/*
 * Shows each ToastBuilder's text as a short Android toast, using the Context taken from the
 * injector.
 */
package com.facebook.ui.toaster;

import android.content.Context;
import android.widget.Toast;

import com.facebook.inject.InjectorLike;

/** Shows short toasts in the app's context. */
public class Toaster {
  private final Context context;

  public Toaster(Context context) {
    this.context = context;
  }

  public static Toaster getInstance(InjectorLike injector) {
    return new Toaster(injector.getInstance(Context.class));
  }

  public void show(ToastBuilder toastBuilder) {
    // Toast.makeText needs a thread with a Looper, normally the main thread.
    Toast.makeText(context, toastBuilder.getText(), Toast.LENGTH_SHORT).show();
  }
}
