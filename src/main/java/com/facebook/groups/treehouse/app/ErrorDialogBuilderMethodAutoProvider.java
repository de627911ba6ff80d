/*
 * Makes a new builder on every call from the Context the injector supplies; nothing is kept
 * between calls.
 */
package com.facebook.groups.treehouse.app;

import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.errordialog.ErrorDialogBuilder;

/** Provides an error dialog builder on the injector's context. */
public class ErrorDialogBuilderMethodAutoProvider {
  public static ErrorDialogBuilder getInstance(InjectorLike injector) {
    return new ErrorDialogBuilder(injector.getInstance(Context.class));
  }
}
