/*
 * A RatingBar that implements ComposerRatingViewLike and reports ratings as whole numbers.
 */
package com.facebook.composer.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/** Five whole stars; tells its listener each rating the user gives. */
public class ComposerRatingView extends RatingBar implements ComposerRatingViewLike {
  public ComposerRatingView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setRatingListener(final RatingListener listener) {
    // Replaces any earlier change listener, so only the latest RatingListener hears changes.
    setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
      @Override
      public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Ratings set in code are reported too, since fromUser is ignored; the cast truncates, so
        // 3.5 becomes 3.
        listener.onRatingChanged((int) rating);
      }
    });
  }
}
