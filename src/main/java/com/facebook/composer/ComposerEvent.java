/*
 * Lists the composer moments that handlers react to, from resume and first draw to photo and
 * quick-camera changes.
 */
package com.facebook.composer;

/** What happens in the composer, told to each of its ComposerEventHandlers. */
public enum ComposerEvent {
  ON_RESUME,
  ON_FIRST_DRAW,
  ON_DATASET_CHANGE,
  ON_STATUS_TEXT_CHANGED,
  ON_FACE_DETECTION_COMPLETE,
  ON_FIRST_PHOTO_BITMAP_LOADED,
  ON_PHOTO_AUTO_ENHANCED,
  ON_NEW_MEDIA_ATTACHED_FROM_QUICK_CAM_AFTER_RESUMED
}
