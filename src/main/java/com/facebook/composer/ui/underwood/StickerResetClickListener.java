/*
 * Handles the confirm button of a sticker reset dialog. It rebuilds the media item from the
 * attachment's own URI and pairs it with freshly built editing data. It then reports the update
 * with stickersCleared set and logs a sticker reset event under the view's source id.
 */
package com.facebook.composer.ui.underwood;

import android.content.DialogInterface;
import android.net.Uri;

import com.facebook.ipc.media.MediaItem;
import com.facebook.photos.creativeediting.CreativeEditingData;
import com.facebook.photos.creativeediting.analytics.CreativeEditingAnalyticsLogger;

class StickerResetClickListener implements DialogInterface.OnClickListener {
  final DHVerticalAttachmentView attachmentView;

  StickerResetClickListener(DHVerticalAttachmentView verticalAttachmentView) {
    this.attachmentView = verticalAttachmentView;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The button index is ignored, so any button wired to this listener resets the stickers.
    MediaItem mediaItem = this.attachmentView.mediaItemFactoryProvider.get().createFromUri(Uri.parse(this.attachmentView.attachment.getMediaItem().getUriString()));
    CreativeEditingData creativeEditingData = this.attachmentView.buildEditingData();
    this.attachmentView.eventListener.onMediaItemUpdated(this.attachmentView.attachment, mediaItem, creativeEditingData, true);
    this.attachmentView.analyticsLoggerProvider.get().logEvent(this.attachmentView.sourceId, CreativeEditingAnalyticsLogger.Events.STICKER_RESET);
  }
}
