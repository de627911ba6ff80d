/*
 * Gives AlbumCreatorController read access to the composer's state; ComposerFragment passes an
 * implementation to the controller's constructor, which keeps it in a field.
 */
package com.facebook.composer.activity;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.composer.Composition;
import com.facebook.composer.privacy.common.ComposerPrivacyData;
import com.facebook.ipc.composer.intent.ComposerTargetData;

/** What the album creator reads from the composer. */
public interface AlbumCreatorController$AlbumCreatorDataProvider {
  boolean isEdit();

  ComposerPrivacyData getPrivacyData();

  ComposerTargetData getTargetData();

  Composition getComposition();

  ViewerContext getViewerContext();
}
