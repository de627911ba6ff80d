/*
 * Stores the provider it is given; the review text is read through that provider.
 */
package com.facebook.composer;

/** The length limit of a review; it reads the review text through its data provider. */
public class ReviewLengthController {
  public final DataProvider dataProvider;

  public ReviewLengthController(DataProvider dataProvider) {
    this.dataProvider = dataProvider;
  }

  public interface DataProvider {
    String getReviewText();
  }
}
