/*
 * Reads the current display metrics from the Context's resources on every call, so width and
 * height follow the current orientation.
 */
package com.facebook.device;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.inject.InjectorLike;

/** The screen's size in pixels, as the current orientation gives it. */
public class ScreenUtil {
    private final Resources resources;

    ScreenUtil(Resources resources) {
        this.resources = resources;
    }

    public static ScreenUtil getInstance(InjectorLike injector) {
        // Builds a new instance on each call, holding the Resources of the injector's Context.
        return new ScreenUtil(injector.getInstance(Context.class).getResources());
    }

    public int getScreenWidth() {
        return this.resources.getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return this.resources.getDisplayMetrics().heightPixels;
    }
}
