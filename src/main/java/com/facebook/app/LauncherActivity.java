package com.facebook.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.facebook.R;
import com.facebook.base.fragment.FragmentManagerHost;

/** The launcher: shows the screen (a fragment class name) that its intent names, if any. */
public class LauncherActivity extends FragmentActivity implements FragmentManagerHost {
  public static final String EXTRA_SCREEN = "screen";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.launcher_activity);
    String screen = getIntent().getStringExtra(EXTRA_SCREEN);
    if (savedInstanceState == null && screen != null && !screen.isEmpty()) {
      getSupportFragmentManager().beginTransaction()
          .add(R.id.screen, Fragment.instantiate(this, screen))
          .commit();
    }
  }

  @Override
  public FragmentManager getHostFragmentManager() {
    return getSupportFragmentManager();
  }
}
