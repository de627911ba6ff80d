package com.facebook.flatbuffers;

/**
 * A model that writes itself as a flat buffer table and reads itself back from one. A model read
 * from a buffer is made with its public no-argument constructor, then given its table by init.
 */
public interface Flattenable {
  /** Writes this model's table (children first) and returns its offset. */
  int pack(FlatBufferBuilder builder);

  /** Binds this model to its table at position in buffer. */
  void init(MutableFlatBuffer buffer, int position);
}
