/*
 * Answers the quick-cam footer bar's questions by reading live values from the enclosing
 * fragment's composer model, its configuration and its quickCamFragment reference on every call,
 * so the footer bar sees the current state rather than a snapshot. Nothing is cached here.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController;
import com.facebook.ipc.composer.model.ComposerType;
import com.facebook.ipc.composer.model.TargetType;

class ComposerFragment$36 implements ComposerQuickCamFooterBarController.DataProvider {
   final ComposerFragment fragment;

   ComposerFragment$36(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean isQuickCamPresent() {
      return this.fragment.quickCamFragment.isPresent();
   }

   @Override
   public final boolean hasMedia() {
      return this.fragment.composerModel.composition.hasMedia();
   }

   @Override
   public final ComposerType getComposerType() {
      return this.fragment.composerModel.configuration.composerType;
   }

   @Override
   public final TargetType getTargetType() {
      return this.fragment.composerModel.targetData.targetType;
   }

   @Override
   public final boolean actsAsTarget() {
      return this.fragment.composerModel.targetData.actsAsTarget;
   }

   @Override
   public final boolean hasLinkForShare() {
      // Null-safe: a model with no share params, or share params without a link, both report
      // false.
      return this.fragment.composerModel.shareParams != null && this.fragment.composerModel.shareParams.linkForShare != null;
   }

   @Override
   public final boolean isEditTagEnabled() {
      return this.fragment.composerModel.configuration.isEditTagEnabled;
   }

   @Override
   public final boolean isQuickCamEnabled() {
      return this.fragment.composerModel.isQuickCamEnabled;
   }

   @Override
   public final boolean isSellWithProduct() {
      // True only for a SELL composer that also carries a product attachment; a SELL composer
      // without one returns false.
      return this.fragment.composerModel.configuration.composerType == ComposerType.SELL && this.fragment.composerModel.configuration.productItemAttachment != null;
   }

   @Override
   public final int getAttachmentCount() {
      // Returns 0 when the composition reports no attachments, so getAttachments() is only
      // consulted after hasAttachments() is true.
      return this.fragment.composerModel.composition.hasAttachments()?this.fragment.composerModel.composition.getAttachments().size():0;
   }
}
