package com.facebook.imagepipeline.decoder;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.facebook.bitmaps.BitmapUtils;
import com.facebook.imagepipeline.image.CloseableGIFImage;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.CloseableWebPImage;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.ui.images.webp.WebPImage;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import javax.inject.Provider;

/**
 * Decodes an encoded image by its format: a GIF is kept encoded for the GIF drawable, an animated
 * WebP becomes a WebP image, and any other image is decoded to a still bitmap by the platform
 * decoder, sampled down towards the request's preferred size and turned upright by its EXIF
 * orientation, as the crop of a file is.
 */
public class ImageDecoder {
  private final Provider<PlatformImageDecoder> platformImageDecoderProvider;

  public ImageDecoder(Provider<PlatformImageDecoder> platformImageDecoderProvider) {
    this.platformImageDecoderProvider = platformImageDecoderProvider;
  }

  public CloseableImage decodeImage(PooledByteBuffer encodedImage, ImageRequest request)
      throws IOException {
    byte[] header = new byte[21];
    int headerLength;
    try (InputStream stream = encodedImage.getStream()) {
      headerLength = ByteStreams.read(stream, header, 0, header.length);
    }
    String magic = new String(header, 0, Math.min(headerLength, 16), StandardCharsets.ISO_8859_1);
    if (magic.startsWith("GIF8")) {
      byte[] bytes = toBytes(encodedImage);
      BitmapFactory.Options bounds = decodeBounds(encodedImage);
      return new CloseableGIFImage(bytes, bounds.outWidth, bounds.outHeight);
    }
    // An extended WebP (VP8X) whose flags have the animation bit.
    if (magic.startsWith("RIFF") && magic.startsWith("WEBPVP8X", 8) && headerLength > 20
        && (header[20] & 0x02) != 0) {
      WebPImage image = WebPImage.create(toBytes(encodedImage));
      if (image == null) {
        throw new IllegalArgumentException("cannot decode the animated WebP");
      }
      return new CloseableWebPImage(image);
    }
    BitmapFactory.Options bounds = decodeBounds(encodedImage);
    int sampleSize = getSampleSize(
        bounds.outWidth, bounds.outHeight, request.getPreferredWidth(), request.getPreferredHeight());
    CloseableStaticBitmap image = platformImageDecoderProvider.get().decode(encodedImage, sampleSize);
    int rotation;
    try (InputStream stream = encodedImage.getStream()) {
      rotation = BitmapUtils.getInstance().getImageOrientation(stream);
    }
    if (rotation == 0) {
      return image;
    }
    Bitmap bitmap = image.getUnderlyingBitmap();
    Matrix matrix = new Matrix();
    matrix.postRotate(rotation);
    try {
      return new CloseableStaticBitmap(Bitmap.createBitmap(
          bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true), Bitmap::recycle);
    } finally {
      image.close();
    }
  }

  /**
   * The largest power of two that still leaves the image at least the preferred size; 1 when no
   * size is preferred (-1).
   */
  static int getSampleSize(int width, int height, int preferredWidth, int preferredHeight) {
    if (preferredWidth <= 0 || preferredHeight <= 0) {
      return 1;
    }
    int sampleSize = 1;
    while (width / (sampleSize * 2) >= preferredWidth
        && height / (sampleSize * 2) >= preferredHeight) {
      sampleSize *= 2;
    }
    return sampleSize;
  }

  private static BitmapFactory.Options decodeBounds(PooledByteBuffer encodedImage) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeStream(encodedImage.getStream(), null, options);
    return options;
  }

  private static byte[] toBytes(PooledByteBuffer encodedImage) throws IOException {
    try (InputStream stream = encodedImage.getStream()) {
      return ByteStreams.toByteArray(stream);
    }
  }
}
