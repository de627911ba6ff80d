package com.facebook.auth.viewercontext;

/** Who the app acts as: the logged-in user, by id. */
public class ViewerContext {
  public final String userId;

  public ViewerContext(String userId) {
    this.userId = userId;
  }
}
