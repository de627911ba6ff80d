package com.facebook.ipc.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a field that a FrozenParcelable writes in writeFrozenToParcel and reads back. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface FrozenField {
}
