/*
 * Copies a result's face boxes onto the listed photo that is the same object as the result's
 * photo, compared by identity; other photos are left as they are.
 */
package com.facebook.facerec.manager;

import android.content.Context;

import com.facebook.facerec.model.FaceRecImageData;
import com.facebook.photos.base.media.PhotoItem;

import java.util.List;

/** Offers the faces found on a photo for tagging: they become the photo's face boxes. */
public class TagSuggestionHelper {
  public void applySuggestions(Context context, FaceRecImageData data, List<PhotoItem> items) {
    for (PhotoItem item : items) {
      if (item == data.getPhotoItem()) {
        item.setFaceBoxes(data.getFaceBoxes());
      }
    }
  }
}
