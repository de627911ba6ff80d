/*
 * Shows a profile list screen that opens inside the flyout; its view is a single text view set to
 * the likers title.
 */
package com.facebook.ufiservices.flyout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;

/**
 * A list of profiles of a feedback, such as its likers, opened in the flyout; its arguments come
 * from {@link UFIParamsBuilder}. It shows the list's title.
 */
public class UFIProfileListFragment extends FbFragment {
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The root of the layout must be a TextView, or this cast throws.
    TextView title = (TextView) inflater.inflate(R.layout.ufi_profile_list_fragment, container, false);
    title.setText(R.string.ufi_likers_title);
    return title;
  }
}
