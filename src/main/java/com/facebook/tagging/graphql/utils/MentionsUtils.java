/*
 * Converts text between mention spans and the "@[id:name]" form. getTextWithEntities copies the
 * text in span order and wraps each span's covered name with its id. stripEntities turns each
 * entity back into its bare name.
 */
package com.facebook.tagging.graphql.utils;

import android.text.Spanned;

import java.util.Arrays;
import java.util.Comparator;
import java.util.regex.Pattern;

/** Mentions in a text: spans over the names, written out as "@[id:name]" entities. */
public class MentionsUtils {
  /**
   * Group 1 is the name and stops at the first ']'. The id must be digits, so "@[12:Ann] hi"
   * becomes "Ann hi" while "@[x:Ann]" stays unchanged.
   */
  private static final Pattern ENTITY = Pattern.compile("@\\[\\d+:([^\\]]*)\\]");

  /** The text with each mention span written as its entity. */
  public static String getTextWithEntities(Spanned text) {
    MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
    // Spans are put in start order so the loop can copy each gap from the previous end up to the
    // next start.
    Arrays.sort(spans, Comparator.comparingInt(text::getSpanStart));
    StringBuilder builder = new StringBuilder();
    int end = 0;
    for (MentionSpan span : spans) {
      int start = text.getSpanStart(span);
      builder.append(text, end, start).append("@[").append(span.id).append(':')
          .append(text, start, text.getSpanEnd(span)).append(']');
      end = text.getSpanEnd(span);
    }
    // Appends what follows the last span, or the whole text when there are no spans; "hi Ann" with
    // id 7 over 3..6 gives "hi @[7:Ann]".
    return builder.append(text, end, text.length()).toString();
  }

  /** The text with each entity as its name. */
  public static String stripEntities(String textWithEntities) {
    return ENTITY.matcher(textWithEntities).replaceAll("$1");
  }

  /** Marks a mentioned profile's name in the text. */
  public static class MentionSpan {
    public final long id;

    public MentionSpan(long id) {
      this.id = id;
    }
  }

  /** Told when a mention is added to or removed from the text. */
  public interface MentionChangeListener {
    void onMentionChanged();
  }
}
