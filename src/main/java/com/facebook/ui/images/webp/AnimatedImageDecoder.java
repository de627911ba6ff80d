/*
 * decodeFromStream and decodeFromFile read everything into memory and hand it to decodeFromBytes,
 * which checks the header, walks the chunks after it, and reads the size through a bounds-only
 * BitmapFactory decode.
 */
package com.facebook.ui.images.webp;

import android.graphics.BitmapFactory;

import com.facebook.common.util.StreamUtil;
import com.facebook.inject.InjectorLike;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Reads animated WebP images: the size from the image's header, the frames by counting the
 * container's ANMF chunks. A wanted side of -1 (or 0) keeps the image's own; a wanted frame count
 * of 0 keeps all frames.
 */
@Singleton
public class AnimatedImageDecoder {
  private static final AnimatedImageDecoder INSTANCE = new AnimatedImageDecoder();

  /**
   * One shared instance; the injector is ignored and may be null.
   */
  public static AnimatedImageDecoder getInstance(@Nullable InjectorLike injector) {
    return INSTANCE;
  }

  /** The image, or null when the bytes are no WebP image. */
  @Nullable
  public AnimatedImage decodeFromBytes(byte[] bytes, int frameCount, int width, int height) {
    // The 12-byte RIFF header holds "RIFF", a 4-byte size and "WEBP"; anything shorter or
    // different is not WebP.
    if (bytes.length < 12 || !"RIFF".equals(fourCc(bytes, 0)) || !"WEBP".equals(fourCc(bytes, 8))) {
      return null;
    }
    int frames = 0;
    for (int offset = 12; offset + 8 <= bytes.length; ) {
      if ("ANMF".equals(fourCc(bytes, offset))) {
        frames++;
      }
      // A chunk header is a 4-byte id and a 32-bit little-endian size.
      int chunkSize = (bytes[offset + 4] & 0xff) | (bytes[offset + 5] & 0xff) << 8
          | (bytes[offset + 6] & 0xff) << 16 | (bytes[offset + 7] & 0xff) << 24;
      // Chunk data is padded to an even length: a chunk of size 5 advances the offset by 8 + 5 + 1
      // = 14.
      offset += 8 + chunkSize + (chunkSize & 1);
    }
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
    // Any wanted side of 0 or less falls back to the decoded one; with no frames counted there is
    // 1, and a wanted 3 of 10 frames gives 3 while a wanted 20 gives 10.
    return new AnimatedImage(
        bytes,
        width > 0 ? width : bounds.outWidth,
        height > 0 ? height : bounds.outHeight,
        frameCount > 0 ? Math.min(frameCount, Math.max(frames, 1)) : Math.max(frames, 1));
  }

  @Nullable
  public AnimatedImage decodeFromStream(
      InputStream inputStream, int frameCount, int width, int height) {
    return decodeFromBytes(StreamUtil.toByteArray(inputStream), frameCount, width, height);
  }

  @Nullable
  public AnimatedImage decodeFromFile(File file, int frameCount, int width, int height) {
    try {
      return decodeFromBytes(Files.toByteArray(file), frameCount, width, height);
    } catch (IOException e) {
      // A file read failure is thrown unchecked.
      throw new UncheckedIOException(e);
    }
  }

  private static String fourCc(byte[] bytes, int offset) {
    return new String(bytes, offset, 4, StandardCharsets.US_ASCII);
  }
}
