package com.facebook.proguard.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/** Marks code that native code calls by name, so a shrinker keeps it. */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.CONSTRUCTOR})
public @interface DoNotStrip {
}
