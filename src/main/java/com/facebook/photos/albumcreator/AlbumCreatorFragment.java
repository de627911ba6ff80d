/*
 * Shows an album-creation screen whose title bar carries a single Create button and whose location
 * glyph opens a place picker for a result. The chosen place is held in selectedPlace: it is sent
 * to the picker when set and replaced by what the picker returns, and the glyph tint shows whether
 * a place is chosen. onCreate must supply the context helper before any click, and
 * onActivityCreated looks up the views only after the layout is inflated.
 */
package com.facebook.photos.albumcreator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.base.fragment.FbFragment;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.inject.FbInjector;
import com.facebook.ipc.katana.model.FacebookPlace;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.FbTitleBarUtil;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class AlbumCreatorFragment extends FbFragment {
  private GlyphView locationPicker;
  /**
   * Null until the picker returns a place; an OK result with no place resets it to null.
   */
  FacebookPlace selectedPlace;

  @Inject
  SecureContextHelper secureContextHelper;
  private FbTitleBar titleBar;

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    FbInjector injector = FbInjector.get(getContext());
    // Set by hand from the injector rather than by field injection; the click listener depends on
    // it being non-null.
    this.secureContextHelper = DefaultSecureContextHelper.getInstance(injector);
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    return layoutInflater.inflate(R.layout.album_creator_fragment, viewGroup, false);
  }

  @Override
  public final void onActivityCreated(Bundle bundle) {
    super.onActivityCreated(bundle);
    // Must run before the title bar lookup below.
    FbTitleBarUtil.initTitleBar(getRootView());
    this.titleBar = (FbTitleBar) findViewById(R.id.titlebar);
    setupTitleBar();
    // Must run before any result arrives, since onActivityResult dereferences locationPicker
    // without a null check.
    setupLocationPicker();
  }

  private void setupTitleBar() {
    // Fails fast with a NullPointerException if the layout has no view with the titlebar id.
    Preconditions.checkNotNull(this.titleBar);
    ImmutableList<TitleBarButtonSpec> buttonSpecs = ImmutableList.of(TitleBarButtonSpec.newBuilder().setText("Create").build());
    this.titleBar.setButtonSpecs(buttonSpecs);
    this.titleBar.setOnToolbarButtonListener(new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public final void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        // The Create button currently does nothing.
      }
    });
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
    // Only request code 101, the one sent from the location picker's click listener, is handled
    // here. A cancelled pick keeps the previous place and glyph tint.
    if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
      this.selectedPlace = intent.getParcelableExtra("extra_place");
      if (this.selectedPlace != null) {
        // A chosen place gets the single active color.
        this.locationPicker.setGlyphColor(getResources().getColor(R.color.footer_button_active_color));
      } else {
        // An OK result without a place returns the glyph to its default color state list.
        this.locationPicker.setGlyphColor(getResources().getColorStateList(R.color.footer_button_color));
      }
    }
  }

  private void setupLocationPicker() {
    this.locationPicker = (GlyphView) findViewById(R.id.location_picker);
    this.locationPicker.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent();
        // The target activity is named by string, so a wrong name only fails at launch time.
        intent.setClassName(getContext(), "com.facebook.places.checkin.activity.SelectAtTagActivity");
        if (selectedPlace != null) {
          intent.putExtra("extra_place", selectedPlace);
        }
        // Passing this fragment routes the result back to its onActivityResult under request code
        // 101.
        secureContextHelper.startActivityForResult(intent, 101, AlbumCreatorFragment.this);
      }
    });
  }
}
