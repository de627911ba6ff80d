/*
 * Read-only composer state for the share attachment; ShareComposerAttachmentController itself
 * reads only getShareParams, during refresh.
 */
package com.facebook.composer.feedattachment;

import com.facebook.ipc.composer.intent.ComposerShareParams;
import com.facebook.ipc.composer.model.ComposerAppAttribution;
import com.facebook.ipc.composer.model.ComposerType;

/** What the share attachment reads from the composer. */
public interface ShareComposerAttachmentController$DataProvider {
  String getStatusText();

  ComposerShareParams getShareParams();

  ComposerType getComposerType();

  ComposerAppAttribution getAppAttribution();
}
