/*
 * Reacts to mention edits by copying the status view's text with entities into the composition,
 * passing the plain text to the text change controller and notifying the fragment.
 */
package com.facebook.composer.activity;

import com.facebook.tagging.graphql.utils.MentionsUtils;

class ComposerFragment$62 implements MentionsUtils.MentionChangeListener {
   final ComposerFragment fragment;

   ComposerFragment$62(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onMentionChanged() {
      this.fragment.composerModel.composition.setStatusText(this.fragment.statusView.getStatusTextWithEntities());
      this.fragment.textChangeController.onTextChanged(this.fragment.composerModel.composition.getPlainStatusText());
      this.fragment.onStatusTextUpdated();
      // Rebinds the privacy view only when it is inflated and a selected privacy exists; each link
      // of the chain is null-checked so any absent part simply skips the rebind.
      if(this.fragment.privacyViewHolder != null && this.fragment.privacyViewHolder.isInflated() && this.fragment.composerModel.privacyData != null && this.fragment.composerModel.privacyData.selectablePrivacyData != null && this.fragment.composerModel.privacyData.selectablePrivacyData.selectedPrivacy != null) {
         this.fragment.privacyViewHolder.getView().bind(this.fragment.getPrivacyDelegate(), this.fragment.composerModel.privacyData);
      }

   }
}
