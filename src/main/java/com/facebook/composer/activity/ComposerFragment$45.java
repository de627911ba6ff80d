/*
 * Answers the selectable privacy delegate's two questions: whether the composition carries a
 * privacy override, taken from the composer model, and whether the privacy setting is enabled,
 * taken from the fragment's privacySettingChecker.
 */
package com.facebook.composer.activity;

import com.facebook.composer.privacy.ComposerSelectablePrivacyDelegateBase;

class ComposerFragment$45 implements ComposerSelectablePrivacyDelegateBase.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$45(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean hasPrivacyOverride() {
      return this.fragment.composerModel.composition.hasPrivacyOverride();
   }

   public final boolean isPrivacySettingEnabled() {
      return this.fragment.privacySettingChecker.isEnabled();
   }
}
