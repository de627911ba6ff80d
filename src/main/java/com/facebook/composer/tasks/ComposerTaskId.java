/*
 * Names the composer's background tasks; the constants carry no data or behaviour.
 */
package com.facebook.composer.tasks;

/** The composer's background tasks, one of each at a time. */
public enum ComposerTaskId {
  CHECK_IMPLICIT_LOCATION,
  FETCH_NEARBY_REGIONS,
  FETCH_APP_NAME,
  FETCH_ROBOTEXT,
  FETCH_PLACE,
  PREFETCH_PRIVACY,
  PREFETCH_PLACES
}
