/*
 * Fills a bundle with a feedback id and a profile list type, under the public keys.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;

import com.facebook.ipc.feed.ProfileListParamType;

/** Builds the arguments of a profile list fragment. */
public class UFIParamsBuilder {
  public static final String FEEDBACK_ID = "feedback_id";
  public static final String PROFILE_LIST_TYPE = "profile_list_type";

  private final Bundle bundle = new Bundle();

  public UFIParamsBuilder setFeedbackId(String feedbackId) {
    bundle.putString(FEEDBACK_ID, feedbackId);
    return this;
  }

  public UFIParamsBuilder setProfileListType(ProfileListParamType profileListType) {
    bundle.putSerializable(PROFILE_LIST_TYPE, profileListType);
    return this;
  }

  /**
   * Returns the builder's own bundle, not a copy, so setters called after build still change it.
   */
  public Bundle build() {
    return bundle;
  }
}
