package com.facebook.feedback.ui;

import android.view.animation.Animation;

import com.facebook.widget.listeners.BaseAnimationListener;

class FeedbackFragment$2 extends BaseAnimationListener {
  final FeedbackFragment fragment;

  FeedbackFragment$2(FeedbackFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // Tells the container the content animation ended, including the zero-length one used without
    // flyout animations. Content that was closed while it came in has nothing to tell.
    if (this.fragment.isAdded()) {
      this.fragment.containerFragment.onContentAnimationEnd();
    }
  }
}
