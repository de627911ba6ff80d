package com.facebook.analytics.tagging;

/** The module of the app that an analytics event comes from. */
public enum AnalyticsTag {
  MODULE_UNKNOWN,
  ENTITY_CARDS,
  STICKERS_IN_COMPOSER
}
