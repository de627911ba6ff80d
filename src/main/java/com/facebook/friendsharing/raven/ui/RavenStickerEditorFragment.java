/*
 * Runs the sticker editor screen. onViewCreated reads the photo URI and the optional sticker URI
 * from the activity's intent and binds the photo to the image view. It keeps the sticker view's
 * white-out bounds in step with the image's bounds on every layout and fills the tray with one
 * button per built-in sticker. It also wires done, which draws the photo and the stickers into one
 * bitmap, writes it as a JPEG to a private temp file and finishes the activity with that file.
 */
package com.facebook.friendsharing.raven.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.build.BuildConstants;
import com.facebook.common.tempfile.TempFileManager;
import com.facebook.inject.FbInjector;
import com.facebook.stickers.model.Sticker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The sticker editor: the photo that the intent names, and over it the stickers, starting with
 * the one that the intent names, and those tapped in the tray. Stickers count as inside while they
 * touch the photo. Done hands back the photo with its stickers as a file (the result's data),
 * with the photo's URI.
 */
public class RavenStickerEditorFragment extends Fragment {
  public static final String EXTRA_PHOTO_URI = "photo_uri";
  public static final String EXTRA_STICKER_URI = "sticker_uri";
  /** The app's own stickers, tapped in the tray to add. */
  private static final int[] STICKERS =
      {R.drawable.raven_sticker_1, R.drawable.raven_sticker_2, R.drawable.raven_sticker_3};

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.raven_sticker_editor, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    final Intent intent = getActivity().getIntent();
    final RavenImageContainerView imageView =
        (RavenImageContainerView) view.findViewById(R.id.raven_image_container);
    final RavenStickerContainerView stickerView =
        (RavenStickerContainerView) view.findViewById(R.id.raven_sticker_container);
    imageView.setImageURI(Uri.parse(intent.getStringExtra(EXTRA_PHOTO_URI)));
    imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom,
          int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs on every layout of the image view, so the bounds follow any resize.
        stickerView.setWhiteOutBounds(imageView.getBounds());
      }
    });
    final String stickerUri = intent.getStringExtra(EXTRA_STICKER_URI);
    // Skipped on recreation, when savedInstanceState is not null, so the sticker from the intent
    // is added only once.
    if (stickerUri != null && savedInstanceState == null) {
      // Added after the first layout, which the sticker is centred in.
      stickerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // Removed before the sticker is added, so the sticker is added on the first layout only.
          stickerView.removeOnLayoutChangeListener(this);
          stickerView.addSticker(new Sticker(Uri.parse(stickerUri), null));
        }
      });
    }
    ViewGroup tray = (ViewGroup) view.findViewById(R.id.raven_sticker_tray);
    for (final int sticker : STICKERS) {
      ImageView button = new ImageView(getActivity());
      button.setImageResource(sticker);
      button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The URI names the drawable by its resource id within the app's package; each tap adds
          // another copy.
          stickerView.addSticker(new Sticker(
              Uri.parse("android.resource://" + BuildConstants.PACKAGE_NAME + "/" + sticker), null));
        }
      });
      tray.addView(button);
    }
    view.findViewById(R.id.raven_done_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Just the photo that drawImage fits into its laid-out size, which may be a pixel larger.
        Rect shown = imageView.getDrawnImageBounds();
        // The bitmap is only as large as the shown photo. Shifting the canvas by its top-left
        // corner puts that corner at pixel 0, so the photo and the stickers drawn after it, on top
        // of it, share one origin.
        Bitmap photo = Bitmap.createBitmap(shown.width(), shown.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.translate(-shown.left, -shown.top);
        imageView.drawImage(canvas);
        stickerView.drawStickers(canvas, imageView.getOffsetX(), imageView.getOffsetY());
        // The temp file must be private. JPEG at quality 90 drops any transparency, and a failed
        // write is rethrown unchecked, so no result is set.
        File file = TempFileManager.getLazy(FbInjector.get(getActivity())).get()
            .createTempFile("stickers_", ".jpg", TempFileManager.Privacy.REQUIRE_PRIVATE);
        try (OutputStream out = new FileOutputStream(file)) {
          photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
          throw new IllegalStateException("Cannot write " + file, e);
        }
        // The result's data is the new file, and the photo URI from the intent is copied across
        // unchanged.
        getActivity().setResult(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file))
            .putExtra(EXTRA_PHOTO_URI, intent.getStringExtra(EXTRA_PHOTO_URI)));
        getActivity().finish();
      }
    });
  }
}
