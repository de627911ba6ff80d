/*
 * Injection qualifier, kept at runtime, marking methods and parameters for this one binding among
 * same-typed ones.
 */
package com.facebook.ui.media.cache;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.PARAMETER})
public @interface ProfileThumbnailImageFileCache {
}
