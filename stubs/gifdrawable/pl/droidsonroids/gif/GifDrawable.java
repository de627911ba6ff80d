// Stand-in for the GIF drawable library that the app bundled (a native GIF decoder, which no
// served jar gives here). It shows what Android's own decoder gives of a GIF: its first frame,
// still.
package gifdrawable.pl.droidsonroids.gif;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/** A GIF's first frame, drawn still. */
public class GifDrawable extends BitmapDrawable {
  /**
   * Undecodable bytes give a drawable with no bitmap here; the library's GifDrawable(byte[])
   * constructor throws an IOException.
   */
  public GifDrawable(byte[] gifBytes) {
    super(null, BitmapFactory.decodeByteArray(gifBytes, 0, gifBytes.length));
  }
}
