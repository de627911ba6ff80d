/*
 * Only one kind of list is defined: likers, looked up by a feedback id.
 */
package com.facebook.ipc.feed;

/** Which profiles a profile list shows. */
public enum ProfileListParamType {
  LIKERS_FOR_FEEDBACK_ID
}
