/*
 * NativeImageProcessor throws this checked exception for an input it cannot decode, an empty crop
 * or an output it cannot write.
 */
package com.facebook.bitmaps;

/** Image resizing; its failure to read the input file. */
public class ImageResizer {
  public static class ImageResizingInputFileException extends Exception {
    public ImageResizingInputFileException(String message) {
      super(message);
    }

    public ImageResizingInputFileException(String message, Throwable cause) {
      super(message, cause);
    }
  }
}
