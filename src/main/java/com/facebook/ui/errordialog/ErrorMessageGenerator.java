/*
 * Chooses the text shown for a failed service call from its error code and its API error code,
 * with isSentryBlock checking one blocked-action case and getErrorMessage choosing among a
 * connection message, the server's message and a generic one.
 */
package com.facebook.ui.errordialog;

import android.content.Context;
import android.content.res.Resources;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.service.ErrorCode;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.inject.InjectorLike;

/** Turns a failed service call into the message that the user is shown. */
public class ErrorMessageGenerator {
  /** The server's error code for an action that is blocked on the viewer's account. */
  public static final int SENTRY_BLOCK_API_ERROR_CODE = 368;

  private final Resources resources;

  public ErrorMessageGenerator(Resources resources) {
    this.resources = resources;
  }

  public static ErrorMessageGenerator getInstance(InjectorLike injector) {
    return new ErrorMessageGenerator(injector.getInstance(Context.class).getResources());
  }

  public static boolean isSentryBlock(ServiceException serviceException) {
    // Both conditions must hold: an API error with any other API error code is not a block, and
    // neither is code 368 under another error code.
    return serviceException.getErrorCode() == ErrorCode.API_ERROR
        && serviceException.getApiErrorCode() == SENTRY_BLOCK_API_ERROR_CODE;
  }

  /**
   * The server's own message when it sent one and useServerMessage is set; otherwise a generic
   * message, naming the connection when that failed and useConnectionMessage is set.
   */
  public String getErrorMessage(ServiceException serviceException, boolean useServerMessage,
      boolean useConnectionMessage) {
    // Checked first, so a connection failure never shows a server message; with
    // useConnectionMessage false, it gets the generic message.
    if (serviceException.getErrorCode() == ErrorCode.CONNECTION_FAILURE && useConnectionMessage) {
      return resources.getString(R.string.error_connection_failure);
    }
    // An API error with a null or empty message falls through to the generic message.
    if (useServerMessage && serviceException.getErrorCode() == ErrorCode.API_ERROR
        && !StringUtil.isEmpty(serviceException.getMessage())) {
      return serviceException.getMessage();
    }
    return resources.getString(R.string.error_generic);
  }
}
