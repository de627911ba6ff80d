package com.facebook.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;

import com.facebook.inject.InjectableComponentWithContext;

import javax.annotation.Nullable;

/** The app's base fragment: it injects from its activity's context and finds its hosts. */
public class FbFragment extends Fragment implements InjectableComponentWithContext {
  /** The hosting activity (the support library of this version has no getContext). */
  @Override
  public Context getContext() {
    return getActivity();
  }

  protected final View findView(View view, int id) {
    return view.findViewById(id);
  }

  /**
   * The fragment this one is shown inside (the support library of this version does not nest
   * fragments, so a host names itself as its content's target fragment).
   */
  @Nullable
  public final Fragment getParentFragment() {
    return getTargetFragment();
  }

  /** The host of the given type: the activity, when it is one (fragments here do not nest). */
  @Nullable
  public final <T> T getParentOfType(Class<T> type) {
    Activity activity = getActivity();
    return type.isInstance(activity) ? type.cast(activity) : null;
  }
}
