/*
 * Hosts one screen fragment in R.id.screen and gives fragments its fragment manager through
 * FragmentManagerHost. The screen is added only on a fresh start; after a restart, the fragment
 * manager restores the fragment that is already there. Back presses go to the composer when it is
 * the screen shown.
 */
package com.facebook.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.base.fragment.FragmentManagerHost;
import com.facebook.composer.activity.ComposerFragment;
import com.facebook.groups.treehouse.notifications.GroupsNotificationsFragment;
import com.facebook.widget.titlebar.HasTitleBar;
import com.google.common.base.Strings;

/**
 * The launcher: shows the screen (a fragment class name) that its intent names, else the groups
 * notifications screen, with the intent's extras as the fragment's arguments. Its title bar is the
 * screen's.
 */
public class LauncherActivity extends FragmentActivity implements HasTitleBar, FragmentManagerHost {
  public static final String EXTRA_SCREEN = "screen";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launcher_activity);
    // A missing extra and an empty one both fall back to the groups notifications screen, so
    // screen="" shows GroupsNotificationsFragment.
    String screen = Strings.isNullOrEmpty(getIntent().getStringExtra(EXTRA_SCREEN))
        ? GroupsNotificationsFragment.class.getName() : getIntent().getStringExtra(EXTRA_SCREEN);
    // Skipped when restoring, because the restored manager already holds the fragment and adding
    // it again would stack a second copy.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.screen, Fragment.instantiate(this, screen, getIntent().getExtras()))
          .commit();
    }
  }

  /** The composer asks before it is left; other screens go back at once. */
  @Override
  public void onBackPressed() {
    Fragment screen = getSupportFragmentManager().findFragmentById(R.id.screen);
    if (screen instanceof ComposerFragment) {
      ((ComposerFragment) screen).onBackPressed();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return getSupportFragmentManager();
  }

  @Override
  public void setTitle(String title) {
    super.setTitle(title);
  }
}
