/*
 * Holds the settings the composer opened with.
 */
package com.facebook.ipc.composer.intent;

import android.net.Uri;

import com.facebook.ipc.composer.model.ComposerType;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/** How the composer was opened. */
public class ComposerConfiguration {
  public final ComposerType composerType;
  public final boolean isEditTagEnabled;
  @Nullable public final Object productItemAttachment;
  @Nullable public final ImmutableList<Uri> editPhotoUris;
  public final String sourceType;

  public ComposerConfiguration(ComposerType composerType, String sourceType) {
    this.composerType = composerType;
    // This constructor always leaves edit tagging off and the attachment and photo URIs null.
    this.isEditTagEnabled = false;
    this.productItemAttachment = null;
    this.editPhotoUris = null;
    this.sourceType = sourceType;
  }
}
