/*
 * Holds only DEFAULT, so no other offline handling can be selected.
 */
package com.facebook.offlinemode.common;

/**
 * What a mutation does when the server cannot be reached. DEFAULT sends it at once and fails it
 * when the server is unreachable; nothing is queued.
 */
public enum OfflineQueryBehavior {
  DEFAULT
}
