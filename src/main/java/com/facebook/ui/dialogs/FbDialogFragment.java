/*
 * A dialog fragment that offers its hosting activity as its context for injection.
 */
package com.facebook.ui.dialogs;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.facebook.inject.InjectableComponentWithContext;

/** The app's base dialog fragment: it injects from its activity's context. */
public class FbDialogFragment extends DialogFragment implements InjectableComponentWithContext {
  /** The hosting activity (the support library of this version has no getContext). */
  @Override
  public Context getContext() {
    // Null while the fragment is not attached to an activity.
    return getActivity();
  }
}
