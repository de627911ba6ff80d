/*
 * Builds the title bar state from a fixed title and post text plus the submit controller's current
 * answer, once at construction and again on each update call.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;

/**
 * Shows the composer's title and its post button, enabled as the submit controller says, and
 * hands the button's taps to its listener.
 */
class ComposerTitleBarController {
  private final ComposerTitleBar titleBar;
  private final ComposerSubmitEnabledController submitEnabledController;
  private final String title;
  private final String postText;
  private final FbTitleBar.OnToolbarButtonListener postListener;

  ComposerTitleBarController(ComposerBaseTitleBar titleBar,
      ComposerSubmitEnabledController submitEnabledController, String title, String postText,
      FbTitleBar.OnToolbarButtonListener postListener) {
    this.submitEnabledController = submitEnabledController;
    this.title = title;
    this.postText = postText;
    this.postListener = postListener;
    // Built last, because state() reads the fields set above.
    this.titleBar = new ComposerTitleBar(titleBar, state());
  }

  /**
   * The post button's enabled state is read only here and in the constructor, so callers must call
   * this after anything that changes whether submit is allowed.
   */
  void update() {
    titleBar.setState(state());
  }

  private ComposerTitleBar.State state() {
    TitleBarButtonSpec.Builder post = TitleBarButtonSpec.newBuilder().setText(postText);
    if (submitEnabledController.isSubmitEnabled()) {
      // Called only when submit is allowed; otherwise the builder's default is kept.
      post.enable();
    }
    return new ComposerTitleBar.StateBuilder().setTitle(title)
        .setPrimaryButtonSpec(post.build()).setOnToolbarButtonListener(postListener).build();
  }
}
