/*
 * Launches LauncherActivity on AlbumCreatorFragment and checks the title bar's Create button and
 * the location glyph. Clicking the glyph starts a place picker for a result. A returned place
 * tints the glyph with the active color, the next click hands that place to the picker, and an OK
 * result with no place restores the default tint.
 */
package com.facebook.photos.albumcreator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.facebook.R;
import com.facebook.app.LauncherActivity;
import com.facebook.fbui.glyph.GlyphView;
import com.facebook.ipc.katana.model.FacebookPlace;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The album creator screen, opened by the launcher: its Create button and its place picking. */
@RunWith(RobolectricTestRunner.class)
public class AlbumCreatorFragmentTest {
  @Test
  public void picksAPlaceAndTintsTheLocationGlyph() {
    Intent launch = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
        .putExtra(LauncherActivity.EXTRA_SCREEN, AlbumCreatorFragment.class.getName());
    LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
    Button create = activity.findViewById(R.id.titlebar).findViewById(R.id.title_bar_primary_button);
    assertEquals("Create", create.getText().toString());
    GlyphView glyph = activity.findViewById(R.id.location_picker);

    glyph.performClick();
    // Robolectric records activities started for a result instead of running them, so the request
    // is read back here and answered by hand with receiveResult.
    ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals("com.facebook.places.checkin.activity.SelectAtTagActivity",
        pick.intent.getComponent().getClassName());
    // Only page id 3001 is checked later; the other constructor values just make a complete place.
    FacebookPlace place = new FacebookPlace(3001, "Corner Coffee", null, 37.77, -122.42, 5, null);
    shadowOf(activity).receiveResult(
        pick.intent, Activity.RESULT_OK, new Intent().putExtra("extra_place", place));
    assertEquals(activity.getColor(R.color.footer_button_active_color),
        glyph.getImageTintList().getDefaultColor());

    glyph.performClick();
    pick = shadowOf(activity).getNextStartedActivityForResult();
    // The second pick request carries the current place under extra_place.
    assertEquals(3001, ((FacebookPlace) pick.intent.getParcelableExtra("extra_place")).mPageId);
    // An OK result with no place extra clears the place, and the tint returns to the default color
    // of footer_button_color.
    shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent());
    assertEquals(activity.getColorStateList(R.color.footer_button_color).getDefaultColor(),
        glyph.getImageTintList().getDefaultColor());
  }
}
