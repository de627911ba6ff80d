/*
 * Scans the text with Android's WEB_URL pattern and turns the first match into share params.
 */
package com.facebook.composer;

import android.util.Patterns;

import com.facebook.ipc.composer.intent.ComposerShareParams;

import java.util.Set;
import java.util.regex.Matcher;

import javax.annotation.Nullable;

/** Finds the first web link typed in the text, unless it is shared already or was removed. */
public class ShareLinkDetector {
  @Nullable
  public ComposerShareParams detect(
      String text, @Nullable String linkForShare, Set<String> removedLinks) {
    Matcher matcher = Patterns.WEB_URL.matcher(text);
    if (!matcher.find()) {
      return null;
    }
    String link = matcher.group();
    // Only the first match is tried, so if it is already shared or removed the result is null even
    // when a later link would qualify. For example, "a.com b.com" with a.com removed gives null.
    return link.equals(linkForShare) || removedLinks.contains(link)
        ? null : new ComposerShareParams(link);
  }
}
