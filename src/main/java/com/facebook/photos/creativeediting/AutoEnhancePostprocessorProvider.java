/*
 * Creates and configures a new repeated postprocessor on every call, so the processors it returns
 * share nothing.
 */
package com.facebook.photos.creativeediting;

import android.graphics.RectF;

import com.facebook.imagepipeline.request.Postprocessor;
import com.facebook.inject.AbstractAssistedProvider;
import com.google.common.collect.ImmutableList;

/** Makes the auto-enhance postprocessor for an enhancement value (percent) and crop boxes. */
public class AutoEnhancePostprocessorProvider extends AbstractAssistedProvider<Postprocessor> {
  public Postprocessor get(Integer enhancement, ImmutableList<RectF> cropBoxes) {
    EditablePhotoViewRepeatedPostprocessor postprocessor = new EditablePhotoViewRepeatedPostprocessor();
    // The same setter takes face boxes when called from DHEditablePhotoViewController.
    postprocessor.setCropBoxes(cropBoxes.toArray(new RectF[0]));
    postprocessor.setEnhancementValue(enhancement);
    return postprocessor;
  }
}
