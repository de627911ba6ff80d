/*
 * The view side of auto-enhance. The controller sets the toggle's visibility, enabled and checked
 * states and the slider's visibility and progress, and attaches its own listeners to both. The
 * view reports the enhancement either as an uncommitted initial value or as committed edits.
 */
package com.facebook.photos.creativeediting;

import android.widget.CompoundButton;
import android.widget.SeekBar;

/** A photo view with an auto-enhance toggle and slider, driven by a DHEditablePhotoViewController. */
public interface EditablePhotoView {
  void setEnhanceButtonVisibility(int visibility);

  void setEnhanceButtonEnabled(boolean enabled);

  void setEnhanceButtonChecked(boolean checked);

  void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener);

  void setSliderVisibility(int visibility);

  /** Shows an enhancement value (percent) on the slider. */
  void setProgress(int progress);

  void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener);

  /** Reports the enhancement that is applied when none was chosen yet, as not committed. */
  void setInitialAutoEnhanceValue(int value);

  /** Reports the photo's edits as committed. */
  void commitEdits();
}
