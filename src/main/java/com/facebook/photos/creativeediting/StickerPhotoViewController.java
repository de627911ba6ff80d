package com.facebook.photos.creativeediting;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.facebook.app.LauncherActivity;
import com.facebook.friendsharing.raven.ui.RavenStickerEditorFragment;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * The sticker button of one StickerPhotoView: it opens the sticker editor on the photo without
 * stickers or, once stickers were applied, resets them.
 */
public class StickerPhotoViewController {
  @Nullable private StickerPhotoView photoView;

  public static Provider<StickerPhotoViewController> getProvider(InjectorLike injector) {
    return StickerPhotoViewController::new;
  }

  public void bind(final StickerPhotoView photoView, final Uri originalUri, String sourceId) {
    this.photoView = photoView;
    photoView.setStickerButtonOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (photoView.getIsPhotoModified()) {
          photoView.reset();
        } else {
          view.getContext().startActivity(new Intent(view.getContext(), LauncherActivity.class)
              .putExtra(LauncherActivity.EXTRA_SCREEN, RavenStickerEditorFragment.class.getName())
              .putExtra(RavenStickerEditorFragment.EXTRA_PHOTO_URI, originalUri.toString()));
        }
      }
    });
    photoView.setStickerButtonVisibility(View.VISIBLE);
  }

  public void reset() {
    if (photoView != null) {
      photoView.setStickerButtonOnClickListener(null);
      photoView.setStickerButtonVisibility(View.GONE);
      photoView = null;
    }
  }
}
