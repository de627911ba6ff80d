/*
 * Asks the injector's Context for the window service on every call and casts the result. Nothing
 * is kept between calls.
 */
package com.facebook.common.android;

import android.content.Context;
import android.view.WindowManager;

import com.facebook.inject.InjectorLike;

/** Provides the system's WindowManager wherever one is injected. */
public final class WindowManagerMethodAutoProvider {
    public static WindowManager getInstance(InjectorLike injector) {
        return (WindowManager) injector.getInstance(Context.class).getSystemService(Context.WINDOW_SERVICE);
    }
}
