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

  public int createFlattenable(@Nullable Flattenable model) {
    return model == null ? 0 : model.pack(this);
  }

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

  public int endObject() {
    return endTable();
  }
}
