/*
 * Keeps the data provider and listener it is built with in public final fields; this class itself
 * calls neither of them.
 */
package com.facebook.composer.tip;

/** The bubble that introduces minutiae; it reads the composer through its data provider. */
public class MinutiaeNuxBubbleInterstitialController {
  public final DataProvider dataProvider;
  public final Listener listener;

  public MinutiaeNuxBubbleInterstitialController(DataProvider dataProvider, Listener listener) {
    this.dataProvider = dataProvider;
    this.listener = listener;
  }

  public interface DataProvider {
    boolean isShareComposer();

    boolean hasMinutiae();

    String getSessionId();
  }

  public interface Listener {
    void onNuxShown();
  }
}
