package com.facebook.friendsharing.raven.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.stickers.model.Sticker;

/**
 * The sticker editor: the photo that the intent names, and over it the stickers, starting with
 * the one that the intent names. Stickers count as inside while they touch the photo.
 */
public class RavenStickerEditorFragment extends Fragment {
  public static final String EXTRA_PHOTO_URI = "photo_uri";
  public static final String EXTRA_STICKER_URI = "sticker_uri";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.raven_sticker_editor, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Intent intent = getActivity().getIntent();
    final RavenImageContainerView imageView =
        (RavenImageContainerView) view.findViewById(R.id.raven_image_container);
    final RavenStickerContainerView stickerView =
        (RavenStickerContainerView) view.findViewById(R.id.raven_sticker_container);
    imageView.setImageURI(Uri.parse(intent.getStringExtra(EXTRA_PHOTO_URI)));
    imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        stickerView.setWhiteOutBounds(imageView.getBounds());
      }
    });
    final String stickerUri = intent.getStringExtra(EXTRA_STICKER_URI);
    if (stickerUri != null && savedInstanceState == null) {
      // Added after the first layout, which the sticker is centred in.
      stickerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
          stickerView.removeOnLayoutChangeListener(this);
          stickerView.addSticker(new Sticker(Uri.parse(stickerUri), null));
        }
      });
    }
  }
}
