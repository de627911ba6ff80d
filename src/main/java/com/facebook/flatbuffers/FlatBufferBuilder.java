/*
 * Extends the flatbuffers builder so that models can write themselves with null-safe helpers.
 * Strings, child tables and lists must be created before startObject, because the flatbuffers
 * builder does not allow nesting while a table is open; they are then linked into slots with
 * addOffset, and endObject returns the table's offset. A zero offset is both what null becomes and
 * the default that addOffset leaves out, so a null field becomes an absent slot.
 */
package com.facebook.flatbuffers;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Builds flat buffer tables of models on the served flatbuffers builder. Each create method takes
 * null and then returns 0, the offset that marks a slot as absent. finish(root) and
 * sizedByteArray() give the finished bytes.
 */
public class FlatBufferBuilder extends com.google.flatbuffers.FlatBufferBuilder {
  public FlatBufferBuilder(int initialSize) {
    super(initialSize);
  }

  public int createString(@Nullable String value) {
    return value == null ? 0 : super.createString(value);
  }

  /** A string written once per builder, however many tables name it. */
  @Override
  public int createSharedString(@Nullable String value) {
    return value == null ? 0 : super.createSharedString(value);
  }

  /** An enum value is stored as its name, in a shared string. */
  public int createEnumString(@Nullable Enum<?> value) {
    return value == null ? 0 : createSharedString(value.name());
  }

  public int createFlattenable(@Nullable Flattenable model) {
    return model == null ? 0 : model.pack(this);
  }

  /**
   * Every child is packed before the vector is written, so no child table is built while the
   * vector is open; the offsets keep the order of the list.
   */
  public int createFlattenableList(@Nullable List<? extends Flattenable> models) {
    if (models == null) {
      return 0;
    }
    int[] offsets = new int[models.size()];
    for (int i = 0; i < offsets.length; i++) {
      offsets[i] = createFlattenable(models.get(i));
    }
    return createVectorOfTables(offsets);
  }

  public void startObject(int numSlots) {
    startTable(numSlots);
  }

  public void addOffset(int slot, int offset) {
    addOffset(slot, offset, 0);
  }

  /** A byte of 0 is left out; it reads back as 0 all the same. */
  public void addByte(int slot, byte value) {
    addByte(slot, value, 0);
  }

  /** An int of 0 is left out; it reads back as 0 all the same. */
  public void addInt(int slot, int value) {
    addInt(slot, value, 0);
  }

  public int endObject() {
    return endTable();
  }
}
