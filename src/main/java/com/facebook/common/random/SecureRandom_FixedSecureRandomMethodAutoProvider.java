/*
 * Returns one SecureRandom, created when the class loads, so every caller shares the same
 * generator.
 */
package com.facebook.common.random;

import com.facebook.inject.InjectorLike;

import java.security.SecureRandom;

/** Provides the {@link FixedSecureRandom} SecureRandom. */
public class SecureRandom_FixedSecureRandomMethodAutoProvider {
  private static final SecureRandom SECURE_RANDOM = new SecureRandom();

  public static SecureRandom getInstance(InjectorLike injector) {
    return SECURE_RANDOM;
  }
}
