/*
 * Records whether the status text ever differed from the initial text.
 */
package com.facebook.composer.activity;

/** Follows the status text: whether it was changed from the text the composer opened with. */
class ComposerTextChangeController {
  private final String initialText;
  private boolean textModified;

  ComposerTextChangeController(String initialText) {
    this.initialText = initialText;
  }

  void onTextChanged(String text) {
    // Sticky: once a differing text is seen, the flag stays true even if the text is later changed
    // back; a null text throws.
    textModified |= !text.equals(initialText);
  }

  boolean isTextModified() {
    return textModified;
  }
}
