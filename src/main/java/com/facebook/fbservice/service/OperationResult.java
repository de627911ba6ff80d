package com.facebook.fbservice.service;

import javax.annotation.Nullable;

/** The result of a successful service call: the data the server answered, as a string. */
public class OperationResult {
  @Nullable private final String resultDataString;

  public OperationResult(@Nullable String resultDataString) {
    this.resultDataString = resultDataString;
  }

  @Nullable
  public String getResultDataString() {
    return resultDataString;
  }
}
