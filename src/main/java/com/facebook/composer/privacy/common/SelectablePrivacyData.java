/*
 * Immutable pair of the option list and the chosen option; the chosen one is not checked against
 * the list and may be null.
 */
package com.facebook.composer.privacy.common;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** The audiences a post can choose from, and the one chosen. */
public class SelectablePrivacyData {
  public final ImmutableList<String> options;
  @Nullable public final String selectedPrivacy;

  public SelectablePrivacyData(ImmutableList<String> options, @Nullable String selectedPrivacy) {
    this.options = options;
    this.selectedPrivacy = selectedPrivacy;
  }

  @Nullable
  public String getSelectedPrivacy() {
    return selectedPrivacy;
  }
}
