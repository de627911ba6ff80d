/*
 * Applies an immutable State to a ComposerBaseTitleBar: the title, at most one primary button spec
 * and the toolbar listener. States are built with StateBuilder, and setState can be called again
 * to switch the bar to another state.
 */
package com.facebook.composer.ui.titlebar;

import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.collect.ImmutableList;

/** Shows a composer title bar state (title, primary button, its listener) on a title bar. */
public class ComposerTitleBar {
  private final ComposerBaseTitleBar titleBar;

  public ComposerTitleBar(ComposerBaseTitleBar titleBar, State state) {
    this.titleBar = titleBar;
    // The constructor applies the first state at once; setState is final, so a subclass cannot
    // change what this call does.
    setState(state);
  }

  public final void setState(State state) {
    titleBar.setTitle(state.title);
    // A null spec becomes an empty list, which hides the primary button.
    titleBar.setButtonSpecs(state.primaryButtonSpec == null
        ? ImmutableList.<TitleBarButtonSpec>of() : ImmutableList.of(state.primaryButtonSpec));
    // The listener is replaced even when null, which clears any earlier one.
    titleBar.setOnToolbarButtonListener(state.onToolbarButtonListener);
  }

  /** What the title bar shows. */
  public static class State {
    final String title;
    final TitleBarButtonSpec primaryButtonSpec;
    final FbTitleBar.OnToolbarButtonListener onToolbarButtonListener;
    /**
     * Stored in the state but not read by setState.
     */
    final HarrisonPlusIconType iconType;

    State(StateBuilder builder) {
      this.title = builder.title;
      this.primaryButtonSpec = builder.primaryButtonSpec;
      this.onToolbarButtonListener = builder.onToolbarButtonListener;
      this.iconType = builder.iconType;
    }
  }

  public static class StateBuilder {
    private String title;
    private TitleBarButtonSpec primaryButtonSpec;
    private FbTitleBar.OnToolbarButtonListener onToolbarButtonListener;
    private HarrisonPlusIconType iconType = HarrisonPlusIconType.defaultIcon();

    public StateBuilder setTitle(String title) {
      this.title = title;
      return this;
    }

    public StateBuilder setPrimaryButtonSpec(TitleBarButtonSpec primaryButtonSpec) {
      this.primaryButtonSpec = primaryButtonSpec;
      return this;
    }

    public StateBuilder setOnToolbarButtonListener(FbTitleBar.OnToolbarButtonListener listener) {
      this.onToolbarButtonListener = listener;
      return this;
    }

    public StateBuilder setIconType(HarrisonPlusIconType iconType) {
      this.iconType = iconType;
      return this;
    }

    public State build() {
      return new State(this);
    }
  }
}
