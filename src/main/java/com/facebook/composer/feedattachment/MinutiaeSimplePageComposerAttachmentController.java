/*
 * Holds the data provider and callback given at construction in public final fields and does
 * nothing else with them itself.
 */
package com.facebook.composer.feedattachment;

/** The minutiae's page attachment; it reads the composer through its data provider. */
public class MinutiaeSimplePageComposerAttachmentController {
  /**
   * Public, so code outside this class reads the provider directly.
   */
  public final MinutiaeSimplePageComposerAttachmentController$DataProvider dataProvider;
  public final MinutiaeSimplePageComposerAttachmentController$Callback callback;

  public MinutiaeSimplePageComposerAttachmentController(
      MinutiaeSimplePageComposerAttachmentController$DataProvider dataProvider,
      MinutiaeSimplePageComposerAttachmentController$Callback callback) {
    this.dataProvider = dataProvider;
    this.callback = callback;
  }
}
