/*
 * A half-open byte interval with value equality. Its subtract removes the other intervals one at a
 * time and returns the uncovered gaps.
 */
package com.facebook.ui.media.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The bytes [start, end) of a file; a range whose end is not past its start is empty. */
public class Range {
  public final long start;
  public final long end;

  public Range(long start, long end) {
    this.start = start;
    this.end = end;
  }

  public boolean contains(long position) {
    return start <= position && position < end;
  }

  /** The parts of this range that none of the given ranges covers, in ascending order. */
  public List<Range> subtract(Collection<Range> ranges) {
    List<Range> result = new ArrayList<>();
    // An empty or reversed range starts with no parts, so it yields an empty list whatever is
    // subtracted.
    if (end > start) {
      result.add(this);
    }
    for (Range range : ranges) {
      List<Range> remaining = new ArrayList<>();
      for (Range part : result) {
        // For example, [0-100) minus [20-50) gives [0-20) here and [50-100) below. A cut lying
        // wholly outside a part keeps it whole through exactly one of the two branches.
        if (range.start > part.start) {
          remaining.add(new Range(part.start, Math.min(part.end, range.start)));
        }
        if (range.end < part.end) {
          remaining.add(new Range(Math.max(part.start, range.end), part.end));
        }
      }
      result = remaining;
    }
    return result;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Range && start == ((Range) o).start && end == ((Range) o).end;
  }

  @Override
  public int hashCode() {
    // Built from the same two fields that equals compares, so equal ranges hash alike.
    return Long.hashCode(start) * 31 + Long.hashCode(end);
  }

  @Override
  public String toString() {
    return "[" + start + "-" + end + ")";
  }
}
