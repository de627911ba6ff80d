/*
 * Keeps the enhance state, which is on or off plus a level from 0 to 1. It pushes that state both
 * to a bound EditablePhotoView and to a repeated postprocessor for the image pipeline. bind takes
 * the starting state from a restored ViewState, else from saved edit data, else the default of on
 * at 0.5, and then wires the toggle and slider listeners. The ControllerListener enables the
 * toggle once the final image is set, and reset unbinds the view and swaps in a new postprocessor.
 * restoreViewState may be called before or after bind.
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.facebook.drawablehierarchy.controller.ControllerListener;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Auto-enhance of one EditablePhotoView's photo: its toggle and slider set the enhancement that
 * the photo's postprocessor applies (measured in the given face boxes), and its slider shows while
 * enhance is on. A photo without earlier edits is enhanced by default.
 */
public class DHEditablePhotoViewController {
  /**
   * The level used when none is known: on a first bind, or when saved data holds an enhancement of
   * 0.
   */
  static final float DEFAULT_ENHANCEMENT_LEVEL = 0.5f;

  /** The controller's state, kept over the view's recreation. */
  public static class ViewState {
    public boolean restored;
    public boolean enhanceChecked;
    public float enhancementLevel;
    /**
     * showState applies this value as it is, instead of showing the slider only while enhance is
     * on.
     */
    public int sliderVisibility;
    public CreativeEditingLogger.LoggingParameters loggingParameters;
  }

  /**
   * Replaced by reset, so the result of getImageProcessor must be fetched again after each reset.
   */
  private EditablePhotoViewRepeatedPostprocessor postprocessor =
      new EditablePhotoViewRepeatedPostprocessor();
  @Nullable private EditablePhotoView photoView;
  /**
   * Set by restoreViewState and cleared by reset; while set, bind keeps the restored values
   * instead of reading the data.
   */
  @Nullable private ViewState restoredState;
  private boolean enhanceChecked;
  private float enhancementLevel;
  /**
   * Kept across binds and cleared only by reset, so a photo that was already shown gets an enabled
   * toggle when it is bound again.
   */
  private boolean imageShown;
  /**
   * True while the checked state is pushed to the view, so the toggle listener can ignore that
   * change.
   */
  private boolean showingState;
  private CreativeEditingLogger.LoggingParameters loggingParameters =
      new CreativeEditingLogger.LoggingParameters();

  public static Provider<DHEditablePhotoViewController> getProvider(InjectorLike injector) {
    return DHEditablePhotoViewController::new;
  }

  public void bind(
      EditablePhotoView photoView, ImmutableList<RectF> faceBoxes, @Nullable CreativeEditingData data) {
    this.photoView = photoView;
    postprocessor.setCropBoxes(faceBoxes.toArray(new RectF[0]));
    // True only on a first bind, with no restored state and no saved edits.
    boolean initial = restoredState == null && data == null;
    if (restoredState == null) {
      // initial is tested first, so data is read only when it is non-null: with no restored state,
      // a false initial means data is set.
      enhanceChecked = initial || data.getEnhancementValue() > 0;
      // Saved 0 gives unchecked at level 0.5, saved 70 gives checked at 0.7, and a first bind
      // gives checked at 0.5.
      enhancementLevel = initial || data.getEnhancementValue() == 0
          ? DEFAULT_ENHANCEMENT_LEVEL : data.getEnhancementValue() / 100f;
    }
    photoView.setEnhanceButtonVisibility(View.VISIBLE);
    // Disabled until the final image is set, unless that already happened since the last reset.
    photoView.setEnhanceButtonEnabled(imageShown);
    // The state is shown before the new listeners are attached, so they do not react to it.
    showState();
    photoView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (showingState) {
          return;
        }
        // A user toggle updates the processor, then the slider's visibility, then commits the
        // edits.
        enhanceChecked = checked;
        loggingParameters.enhanceToggled = true;
        applyEnhancement();
        DHEditablePhotoViewController.this.photoView.setSliderVisibility(checked ? View.VISIBLE : View.GONE);
        DHEditablePhotoViewController.this.photoView.commitEdits();
      }
    });
    photoView.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set by showState is ignored; only the user's drags change the level.
        if (fromUser) {
          // Progress 35 gives a level of 0.35, which is an enhancement of 35 while enhance is on.
          enhancementLevel = progress / 100f;
          loggingParameters.sliderUsed = true;
          applyEnhancement();
        }
      }

      @Override
      public void onStartTrackingTouch(SeekBar seekBar) {
      }

      @Override
      public void onStopTrackingTouch(SeekBar seekBar) {
        // Edits are committed once, when the drag ends, not on each progress step.
        DHEditablePhotoViewController.this.photoView.commitEdits();
      }
    });
    // Applied on every bind, so a new processor gets the value even when the state has not
    // changed.
    applyEnhancement();
    if (initial) {
      // Only a first-time photo reports its default value, 50, as the uncommitted initial value.
      photoView.setInitialAutoEnhanceValue(getEnhancementValue());
    }
  }

  /**
   * Shows the checked state and the level on the view, with the slider as it was restored, or else
   * shown while enhance is on.
   */
  private void showState() {
    showingState = true;
    // CompoundButton calls its change listener from inside setChecked when the state changes, so
    // the guard covers just this call.
    photoView.setEnhanceButtonChecked(enhanceChecked);
    showingState = false;
    // The level is shown even while enhance is off: a level of 0.5 shows 50.
    photoView.setProgress(Math.round(enhancementLevel * 100));
    // With no restored state and enhance off, the slider keeps whatever visibility the view
    // already has.
    if (restoredState != null) {
      photoView.setSliderVisibility(restoredState.sliderVisibility);
    } else if (enhanceChecked) {
      photoView.setSliderVisibility(View.VISIBLE);
    }
  }

  private void applyEnhancement() {
    postprocessor.setEnhancementValue(getEnhancementValue());
    // Sticky: once any nonzero value is applied, the flag stays true until reset or
    // restoreViewState replaces the parameters.
    loggingParameters.enhanceApplied |= getEnhancementValue() > 0;
  }

  public void restoreViewState(ViewState viewState) {
    // With no view bound, the next bind shows and applies this state; with a view bound, it is
    // shown and applied at once.
    restoredState = viewState;
    enhanceChecked = viewState.enhanceChecked;
    enhancementLevel = viewState.enhancementLevel;
    // Keeps the saved object itself, so later flag changes are written into it.
    loggingParameters = viewState.loggingParameters;
    if (photoView != null) {
      showState();
      applyEnhancement();
    }
  }

  /** Hands a touch on the photo to the view's own tap and long-press detection. */
  public void handleTouch(SimpleDrawableHierarchyView view, MotionEvent event) {
    view.onTouchEvent(event);
  }

  public boolean isEditedPhotoShown() {
    // True exactly when the percent value is positive; a level under 0.005 rounds to 0 and counts
    // as not edited.
    return getEnhancementValue() > 0;
  }

  public float getEnhancementLevel() {
    return enhancementLevel;
  }

  /** The enhancement in percent; 0 while enhance is off. */
  public int getEnhancementValue() {
    // A level of 0.456 gives 46; Math.round rounds halves up, so 0.125 gives 13.
    return enhanceChecked ? Math.round(enhancementLevel * 100) : 0;
  }

  public CreativeEditingLogger.LoggingParameters getLoggingParameters() {
    return loggingParameters;
  }

  public Postprocessor getImageProcessor() {
    return postprocessor;
  }

  /** Enables the enhance toggle once the photo is shown (at bind, if it was shown before). */
  public ControllerListener getControllerListener() {
    // A new listener on each call, but all of them change this controller's state.
    return new ControllerListener<Object>() {
      @Override
      public void onSubmit(String id, Object callerContext) {
      }

      @Override
      public void onIntermediateImageSet(String id, @Nullable Object imageInfo) {
      }

      @Override
      public void onIntermediateImageFailed(String id, Throwable throwable) {
      }

      @Override
      public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
        // Recorded even while no view is bound, so a later bind enables the toggle at once.
        imageShown = true;
        if (photoView != null) {
          photoView.setEnhanceButtonEnabled(true);
        }
      }

      @Override
      public void onFailure(String id, Throwable throwable) {
      }

      @Override
      public void onRelease(String id) {
      }
    };
  }

  /** Unbinds the view; the next photo gets a postprocessor of its own. */
  public void reset() {
    photoView = null;
    restoredState = null;
    imageShown = false;
    loggingParameters = new CreativeEditingLogger.LoggingParameters();
    // Releases the old processor before dropping it. The checked state and the level are not
    // cleared, because the next bind recomputes them from the data.
    postprocessor.release();
    postprocessor = new EditablePhotoViewRepeatedPostprocessor();
  }
}
