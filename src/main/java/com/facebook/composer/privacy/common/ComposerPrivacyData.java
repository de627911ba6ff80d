/*
 * Derives its flags and the selected type from the two inputs once, in the constructor. Selectable
 * data wins when both are given; with neither, the audience is hidden and the selected type is
 * null.
 */
package com.facebook.composer.privacy.common;

import javax.annotation.Nullable;

/** A post's audience: chosen from options, or fixed by its target (a label), or hidden. */
public class ComposerPrivacyData {
  @Nullable public final SelectablePrivacyData selectablePrivacyData;
  @Nullable public final String fixedPrivacyData;
  public final boolean isSelectable;
  public final boolean isPrivacyVisible;
  @Nullable public final String selectedPrivacyType;

  public ComposerPrivacyData(
      @Nullable SelectablePrivacyData selectablePrivacyData, @Nullable String fixedPrivacyData) {
    this.selectablePrivacyData = selectablePrivacyData;
    this.fixedPrivacyData = fixedPrivacyData;
    this.isSelectable = selectablePrivacyData != null;
    this.isPrivacyVisible = selectablePrivacyData != null || fixedPrivacyData != null;
    this.selectedPrivacyType = isSelectable ? selectablePrivacyData.selectedPrivacy : fixedPrivacyData;
  }
}
