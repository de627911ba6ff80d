/*
 * Reads models back out of a finished flat buffer. A model's init gets this buffer and its table
 * position, and the model's getters call the slot readers here. Each reader binds a fresh
 * TableReader to that position, looks the slot up in the table's vtable and follows the stored
 * offset. Child tables and lists of tables become new models through read, so a nested model is
 * built anew on each call.
 */
package com.facebook.flatbuffers;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A finished flat buffer that models read their fields from, by table position and slot; the
 * served flatbuffers Table does the reading. An absent slot reads as null (a byte or an int as 0).
 */
public class MutableFlatBuffer {
  private final ByteBuffer buffer;

  public MutableFlatBuffer(ByteBuffer buffer) {
    // Flat buffers are little-endian; order changes the buffer that was passed in and returns that
    // same buffer.
    this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
  }

  /** The position of the root table that FlatBufferBuilder.finish wrote. */
  public int getRootPosition() {
    // The root offset is stored at the buffer's current position and is relative to it: an int of
    // 12 at position 0 puts the root at 12.
    return buffer.position() + buffer.getInt(buffer.position());
  }

  @Nullable
  public String getString(int position, int slot) {
    TableReader table = new TableReader(position);
    int offset = table.slotOffset(slot);
    return offset == 0 ? null : table.string(offset);
  }

  /** An absent slot reads as 0. */
  public byte getByte(int position, int slot) {
    TableReader table = new TableReader(position);
    int offset = table.slotOffset(slot);
    return offset == 0 ? 0 : buffer.get(position + offset);
  }

  /** An absent slot reads as 0. */
  public int getInt(int position, int slot) {
    TableReader table = new TableReader(position);
    int offset = table.slotOffset(slot);
    return offset == 0 ? 0 : buffer.getInt(position + offset);
  }

  @Nullable
  public <T extends Flattenable> T getFlattenable(int position, int slot, Class<T> type) {
    TableReader table = new TableReader(position);
    int offset = table.slotOffset(slot);
    return offset == 0 ? null : read(type, table.indirect(position + offset));
  }

  @Nullable
  public <T extends Flattenable> List<T> getFlattenableList(int position, int slot, Class<T> type) {
    TableReader table = new TableReader(position);
    int offset = table.slotOffset(slot);
    if (offset == 0) {
      return null;
    }
    int start = table.vector(offset);
    int length = table.vectorLength(offset);
    List<T> models = new ArrayList<>(length);
    for (int i = 0; i < length; i++) {
      // Vector elements are 4-byte offsets, each followed to its table; a length of 0 gives an
      // empty list, not null.
      models.add(read(type, table.indirect(start + 4 * i)));
    }
    return models;
  }

  private <T extends Flattenable> T read(Class<T> type, int position) {
    T model;
    try {
      // Needs a public no-argument constructor; without one the lookup fails and becomes an
      // IllegalStateException.
      model = type.getConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("cannot make " + type.getName(), e);
    }
    model.init(this, position);
    return model;
  }

  private final class TableReader extends Table {
    TableReader(int position) {
      __reset(position, buffer);
    }

    int slotOffset(int slot) {
      // Vtable entries follow two 2-byte header fields, so slot 0 is at 4 and slot 3 at 10. A slot
      // past the end of the vtable reads as 0, which means absent.
      return __offset(4 + 2 * slot);
    }

    String string(int offset) {
      return __string(bb_pos + offset);
    }

    int indirect(int position) {
      return __indirect(position);
    }

    int vector(int offset) {
      return __vector(offset);
    }

    int vectorLength(int offset) {
      return __vector_len(offset);
    }
  }
}
