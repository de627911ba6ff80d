/*
 * Unchecked, so lookups need no throws clause.
 */
package com.facebook.inject;

/** Thrown when the injector cannot provide what was asked for. */
public class ProvisioningException extends RuntimeException {
  public ProvisioningException(String message) {
    super(message);
  }
}
