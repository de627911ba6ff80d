/*
 * LauncherActivity implements this by returning its support fragment manager.
 */
package com.facebook.base.fragment;

import android.support.v4.app.FragmentManager;

/** A host (an activity) whose fragment manager views can show fragments in. */
public interface FragmentManagerHost {
  FragmentManager getHostFragmentManager();
}
