/*
 * Lets any rating view stand behind one method that registers a whole-number rating callback.
 */
package com.facebook.composer.ui;

/** A star rating the user gives in a review composer. */
public interface ComposerRatingViewLike {
  void setRatingListener(RatingListener listener);

  /** Told the number of stars the user gave. */
  interface RatingListener {
    void onRatingChanged(int rating);
  }
}
