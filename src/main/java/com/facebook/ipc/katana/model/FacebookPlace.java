package com.facebook.ipc.katana.model;

/** A place (a page) a post is tagged at. */
public class FacebookPlace {
  public final long mPageId;
  public final String mName;

  public FacebookPlace(long pageId, String name) {
    this.mPageId = pageId;
    this.mName = name;
  }
}
