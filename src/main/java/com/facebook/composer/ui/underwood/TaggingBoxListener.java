/*
 * Forwards a face box chosen in the tagging UI to the attachment view's event listener, tagged
 * against that view's attachment.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.photos.base.tagging.FaceBox;
import com.google.common.base.Preconditions;

class TaggingBoxListener implements TaggingUIHelper$TaggingEventListener {
  final DHVerticalAttachmentView attachmentView;

  TaggingBoxListener(DHVerticalAttachmentView verticalAttachmentView) {
    this.attachmentView = verticalAttachmentView;
  }

  @Override
  public final void onFaceBoxSelected(FaceBox faceBox) {
    // A null box throws NullPointerException before the listener is called.
    Preconditions.checkNotNull(faceBox);
    this.attachmentView.eventListener.onFaceBoxTagged(this.attachmentView.attachment, faceBox);
  }
}
