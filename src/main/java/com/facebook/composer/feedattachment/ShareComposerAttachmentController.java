/*
 * Looks up the link text and remove button once at construction. On each refresh it shows or hides
 * the attachment according to the share params and notifies the attachment listener. Tapping
 * remove only calls the callback; the view changes on the next refresh.
 */
package com.facebook.composer.feedattachment;

import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ipc.composer.intent.ComposerShareParams;

/**
 * Shows the shared link as the post's attachment, or as a preview, with a button that removes it.
 */
public class ShareComposerAttachmentController {
  private final ShareComposerAttachmentController$DataProvider dataProvider;
  private final ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener attachmentListener;
  private final View attachmentView;
  private final TextView linkView;

  public ShareComposerAttachmentController(View attachmentView,
      ShareComposerAttachmentController$DataProvider dataProvider,
      final ShareComposerAttachmentController$Callback callback,
      ComposerFeedAttachmentFragment$ComposerFeedAttachmentListener attachmentListener) {
    this.attachmentView = attachmentView;
    this.dataProvider = dataProvider;
    this.attachmentListener = attachmentListener;
    this.linkView = (TextView) attachmentView.findViewById(R.id.composer_share_link);
    attachmentView.findViewById(R.id.composer_share_remove).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            callback.onRemoveAttachment();
          }
        });
  }

  /** Shows the link of the share params (a preview is labelled so), or hides the view. */
  public void refresh(boolean preview) {
    ComposerShareParams shareParams = dataProvider.getShareParams();
    // Shown only when both the share params and their link are non-null.
    boolean shown = shareParams != null && shareParams.linkForShare != null;
    attachmentView.setVisibility(shown ? View.VISIBLE : View.GONE);
    if (shown) {
      // A preview wraps the link in the composer_link_preview string; otherwise the link is shown
      // as is.
      linkView.setText(preview
          ? attachmentView.getResources().getString(R.string.composer_link_preview, shareParams.linkForShare)
          : shareParams.linkForShare);
    }
    // Called on every refresh, even when the view is hidden or nothing changed.
    attachmentListener.onAttachmentChanged();
  }
}
