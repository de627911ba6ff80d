/*
 * Names the four audience educator kinds, as an enum nested in an otherwise empty class.
 */
package com.facebook.privacy.audience;

/** The audience educators a composer can show. */
public class AudienceEducatorManager {
  public enum AudienceEducatorType {
    AUDIENCE_ALIGNMENT_EDUCATOR,
    NEWCOMER_AUDIENCE_EDUCATOR,
    DEFAULT_NEWCOMER_AUDIENCE_EDUCATOR,
    DEFAULT_TRANSITION_INTERSTITIAL
  }
}
