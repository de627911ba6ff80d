package com.facebook.widget.titlebar;

/** A button of the title bar: the word it shows. */
public class TitleBarButtonSpec {
  private final String text;

  private TitleBarButtonSpec(String text) {
    this.text = text;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public String getText() {
    return text;
  }

  public static class Builder {
    private String text;

    public Builder setText(String text) {
      this.text = text;
      return this;
    }

    public TitleBarButtonSpec build() {
      return new TitleBarButtonSpec(text);
    }
  }
}
