/*
 * Hosts the feedback flyout as a fragment laid over the activity's content view, with the feedback
 * fragment and any later screens inside it. show adds the container and its first content in one
 * back-stack entry. showFragment swaps the content inside the container, each swap with its own
 * entry, and onContentAnimationEnd tells the current content that the flyout is shown.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.feedback.ui.FeedbackFragment;

/**
 * The flyout (or, framed, the popover) over the activity that shows a story's feedback, and the
 * screens opened from it in its place. Its content fragments name it as their parent fragment.
 * Back closes what it shows last, then the flyout.
 */
public class UFIContainerFragment extends FbFragment {
  public static final String ARG_POPOVER = "popover";
  /**
   * Tag of both the container fragment and its back-stack entry.
   */
  public static final String TAG = "ufi_flyout";

  /** Shows the feedback of the params in a new container, entering and leaving as animated. */
  public static void show(FragmentActivity activity, FeedbackParams feedbackParams,
      boolean popover, int enterAnimation, int exitAnimation) {
    UFIContainerFragment container = new UFIContainerFragment();
    Bundle containerArguments = new Bundle();
    containerArguments.putBoolean(ARG_POPOVER, popover);
    container.setArguments(containerArguments);
    FeedbackFragment content = new FeedbackFragment();
    Bundle contentArguments = new Bundle();
    contentArguments.putParcelable("feedbackParams", feedbackParams);
    content.setArguments(contentArguments);
    // The content gets the container as its target fragment, as do the fragments later passed to
    // showFragment.
    content.setTargetFragment(container, 0);
    // Both fragments go in one transaction under one back-stack entry, so a single back press
    // removes the container and its first content together; the content is placed in the
    // container's ufi_container_content view.
    activity.getSupportFragmentManager().beginTransaction()
        .setCustomAnimations(enterAnimation, exitAnimation)
        .add(android.R.id.content, container, TAG)
        .add(R.id.ufi_container_content, content)
        .addToBackStack(TAG)
        .commit();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.ufi_container_fragment, container, false);
    // Expects the arguments that show sets; a container created without them fails here.
    if (getArguments().getBoolean(ARG_POPOVER)) {
      int inset = getResources().getDimensionPixelSize(R.dimen.ufi_popover_inset);
      view.setPadding(inset, inset, inset, inset);
    }
    return view;
  }

  /** The content slides in and out; the container around it holds still. */
  @Override
  public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    // Returning an animation here overrides the transaction's custom animation for the container;
    // an alpha from 1 to 1 keeps it fully opaque throughout.
    return new AlphaAnimation(1f, 1f);
  }

  /** Shows the fragment in place of the current content; back returns to that. */
  public void showFragment(Fragment fragment) {
    fragment.setTargetFragment(this, 0);
    // Uses the fragment manager that holds the container; with a null back-stack name, back undoes
    // only this replacement and restores the content before it.
    getFragmentManager().beginTransaction()
        .replace(R.id.ufi_container_content, fragment)
        .addToBackStack(null)
        .commit();
  }

  /** The content has come in: it is told that the flyout shows. */
  public void onContentAnimationEnd() {
    Fragment content = getFragmentManager().findFragmentById(R.id.ufi_container_content);
    if (content instanceof UFIContentFragment) {
      ((UFIContentFragment) content).onFlyoutShown();
    }
  }
}
