/*
 * Builds immutable button specs through a builder whose text and enabled flag are copied into the
 * spec at build time; a spec has no text and is disabled unless these are set.
 */
package com.facebook.widget.titlebar;

/** What a title bar button shows and whether it can be clicked. */
public class TitleBarButtonSpec {
  private final String text;
  private final boolean enabled;

  /**
   * Package-private, so code outside the package gets specs through newBuilder; later changes to
   * the builder do not reach specs already built.
   */
  TitleBarButtonSpec(Builder builder) {
    this.text = builder.text;
    this.enabled = builder.enabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getText() {
    return text;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public static class Builder {
    private String text;
    private boolean enabled;

    public Builder setText(String text) {
      this.text = text;
      return this;
    }

    /**
     * There is no matching disable call; a spec is disabled unless enable was called.
     */
    public Builder enable() {
      this.enabled = true;
      return this;
    }

    public TitleBarButtonSpec build() {
      return new TitleBarButtonSpec(this);
    }
  }
}
