/*
 * Carries an ErrorCode and the server's numeric code alongside the usual message and cause;
 * forException is the way other failures are brought into this form.
 */
package com.facebook.fbservice.service;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A failed service call: why it failed and, for an error the server answered with, the server's
 * error code and message.
 */
public class ServiceException extends Exception {
  private final ErrorCode errorCode;
  private final int apiErrorCode;

  public ServiceException(ErrorCode errorCode, int apiErrorCode, @Nullable String message,
      @Nullable Throwable cause) {
    super(message, cause);
    this.errorCode = errorCode;
    this.apiErrorCode = apiErrorCode;
  }

  /**
   * The failure as a ServiceException: one already is; an IOException is a connection failure;
   * anything else an API error.
   */
  public static ServiceException forException(Throwable throwable) {
    if (throwable instanceof ServiceException) {
      return (ServiceException) throwable;
    }
    // For example a SocketTimeoutException, being an IOException, becomes CONNECTION_FAILURE with
    // code 0, its own message and itself as cause; any other throwable becomes API_ERROR, also
    // with code 0.
    return new ServiceException(throwable instanceof IOException
        ? ErrorCode.CONNECTION_FAILURE : ErrorCode.API_ERROR, 0, throwable.getMessage(), throwable);
  }

  public ErrorCode getErrorCode() {
    return errorCode;
  }

  /** The server's code for an API_ERROR; 0 otherwise. */
  public int getApiErrorCode() {
    return apiErrorCode;
  }
}
