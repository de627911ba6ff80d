/*
 * Keeps a bounded tail of recent log lines under one lock. log appends a line and trims from the
 * front; toString joins what remains with newlines.
 */
package com.facebook.common.diagnostics;

import java.util.ArrayDeque;

/**
 * A flight recorder: keeps the most recent log lines, at most maxLines of them and about
 * bufferSize characters in all; older lines drop out.
 */
public class TraceLogger {
  private final int bufferSize;
  private final int maxLines;
  private final ArrayDeque<String> lines = new ArrayDeque<>();
  /**
   * Running total of the kept characters, counting one more per line for its newline.
   */
  private int length;

  public TraceLogger(int bufferSize, int maxLines) {
    this.bufferSize = bufferSize;
    this.maxLines = maxLines;
  }

  public synchronized void log(String line) {
    lines.addLast(line);
    length += line.length() + 1;
    // The bufferSize test never removes the last line, so a single over-long line stays. Example:
    // with bufferSize 10 and "abcd" held (length 5), logging "efghij" makes 12, so "abcd" drops
    // and length becomes 7.
    while (lines.size() > maxLines || (length > bufferSize && lines.size() > 1)) {
      length -= lines.removeFirst().length() + 1;
    }
  }

  @Override
  public synchronized String toString() {
    return String.join("\n", lines);
  }
}
