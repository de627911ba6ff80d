/*
 * Content URI for the logged-in user provider, built on the build-time package name.
 */
package com.facebook.messages.ipc;

import com.facebook.common.build.BuildConstants;

public class MessengerUserContract {
  public static final String loggedInUserUri =
      "content://" + BuildConstants.PACKAGE_NAME + ".notify.MessengerLoggedInUserProvider/logged_in_user";
}
