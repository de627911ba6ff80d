/*
 * Puts a click handler on a view's sticker button and shows the button; reset() removes the
 * handler and hides the button. A click either clears the stickers through the view or starts the
 * editor screen, passing the unmodified photo's URI as a string extra. The request code is
 * REQUEST_STICKERS, and the result comes back to the fragment held in R.id.screen. bind() and
 * reset() share photoView, so reset() before any bind() does nothing.
 */
package com.facebook.photos.creativeediting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.common.util.ContextUtils;
import com.facebook.friendsharing.raven.ui.RavenStickerEditorFragment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The sticker button of one StickerPhotoView: it opens the sticker editor on the photo without
 * stickers, whose stickered file the screen hands to the view's setPhotoUri, or, once stickers
 * were applied, resets them.
 */
public class StickerPhotoViewController {
  /**
   * Request code that the screen's onActivityResult must match to take the editor's result.
   */
  public static final int REQUEST_STICKERS = 2;
  @Nullable private StickerPhotoView photoView;

  public static Provider<StickerPhotoViewController> getProvider(InjectorLike injector) {
    // Each get() builds a new controller; the injector is not used.
    return StickerPhotoViewController::new;
  }

  public void bind(final StickerPhotoView photoView, final Uri originalUri, String sourceId) {
    this.photoView = photoView;
    photoView.setStickerButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The check runs at click time, so the same button switches between clearing the stickers
        // and opening the editor.
        if (photoView.getIsPhotoModified()) {
          photoView.reset();
        } else {
          // For a result, which comes back to the screen that shows the photo.
          FragmentManagerHost host = ContextUtils.findContextOfType(view.getContext(), FragmentManagerHost.class);
          // The activity is started from the fragment rather than from the activity, so that
          // fragment's onActivityResult receives the request code.
          host.getHostFragmentManager().findFragmentById(R.id.screen).startActivityForResult(
              new Intent(view.getContext(), LauncherActivity.class)
              .putExtra(LauncherActivity.EXTRA_SCREEN, RavenStickerEditorFragment.class.getName())
              .putExtra(RavenStickerEditorFragment.EXTRA_PHOTO_URI, originalUri.toString()),
              REQUEST_STICKERS);
        }
      }
    });
    photoView.setStickerButtonVisibility(View.VISIBLE);
  }

  /**
   * Undoes bind(); a second call finds photoView null and does nothing.
   */
  public void reset() {
    if (photoView != null) {
      photoView.setStickerButtonOnClickListener(null);
      photoView.setStickerButtonVisibility(View.GONE);
      photoView = null;
    }
  }
}
