package com.facebook.ui.images.abtest.newpipeline;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks whether the image pipeline may show progressive JPEGs as their scans arrive. */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
public @interface IsProgressiveJpegEnabled {
}
