/*
 * Connects the meta text controller to the fragment: clicks on the minutiae, tagged users, place
 * or album parts open the matching picker, and new meta text or minutiae icons are pushed to the
 * status view. No state is held here; each callback is a single call into the fragment or its
 * status view.
 */
package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

import com.facebook.composer.metatext.MinutiaeIcon;

class ComposerFragment$64 implements ComposerMetaTextController$Listener {
   final ComposerFragment fragment;

   ComposerFragment$64(ComposerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onMinutiaeClicked() {
      this.fragment.openMinutiaePicker();
   }

   @Override
   public final void onMetaTextChanged(SpannableStringBuilder builder, boolean animate) {
      // The animate flag is passed through unchanged, so the controller decides whether the status
      // view animates the change.
      this.fragment.statusView.setMetaText(builder, animate);
   }

   @Override
   public final void onMinutiaeIconChanged(MinutiaeIcon icon) {
      this.fragment.statusView.setMinutiaeIcon(icon);
   }

   @Override
   public final void onTaggedUsersClicked() {
      this.fragment.openFriendTagger();
   }

   @Override
   public final void onPlaceClicked() {
      this.fragment.openPlacePicker();
   }

   @Override
   public final void onAlbumClicked() {
      this.fragment.openAlbumPicker();
   }
}
