/*
 * Wraps the call's answer, possibly null, without changing it.
 */
package com.facebook.fbservice.service;

import javax.annotation.Nullable;

/** The result of a successful service call: the data the server answered. */
public class OperationResult {
  @Nullable private final Object resultData;

  public OperationResult(@Nullable Object resultData) {
    this.resultData = resultData;
  }

  @Nullable
  public Object getResultData() {
    return resultData;
  }

  /** The data, of a call that answers a string. */
  @Nullable
  public String getResultDataString() {
    // Only for string data: a cast of any other type throws ClassCastException, while null comes
    // back as null.
    return (String) resultData;
  }
}
