/*
 * Serves get from per-size free stacks keyed by bucket size and allocates a new array when the
 * stack is empty; release refills the stacks. All methods are synchronized and share the stacks
 * and the freeBytes total. The pool registers itself for memory trims when it is built.
 */
package com.facebook.imagepipeline.memory;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

/**
 * A byte-array pool with one free list per bucket size. Released arrays are kept while the free
 * arrays stay within the params' limit; a trim drops them all.
 */
public class GenericByteArrayPool implements ByteArrayPool, MemoryTrimmable {
  private final PoolParams poolParams;
  private final PoolStatsTracker poolStatsTracker;
  private final Map<Integer, ArrayDeque<byte[]>> freeLists = new HashMap<>();
  private int freeBytes;

  public GenericByteArrayPool(
      MemoryTrimmableRegistry memoryTrimmableRegistry,
      PoolParams poolParams,
      PoolStatsTracker poolStatsTracker) {
    this.poolParams = poolParams;
    this.poolStatsTracker = poolStatsTracker;
    memoryTrimmableRegistry.registerMemoryTrimmable(this);
  }

  @Override
  public synchronized byte[] get(int size) {
    // With buckets of 16, 32, 64 and 128 KiB, a get of 20000 bytes returns a 32768-byte array. A
    // size above every bucket is allocated exactly.
    int bucketedSize = poolParams.getBucketedSize(size);
    ArrayDeque<byte[]> free = freeLists.get(bucketedSize);
    if (free != null && !free.isEmpty()) {
      freeBytes -= bucketedSize;
      poolStatsTracker.onValueReuse(bucketedSize);
      return free.pop();
    }
    poolStatsTracker.onAlloc(bucketedSize);
    return new byte[bucketedSize];
  }

  @Override
  public synchronized void release(byte[] value) {
    int size = value.length;
    // Only arrays of an exact bucket length are kept, along with only those that keep the free
    // total within the limit. Any other array is dropped, and the garbage collector reclaims it.
    if (!poolParams.isBucketed(size) || freeBytes + size > poolParams.maxFreeBytes) {
      return;
    }
    freeLists.computeIfAbsent(size, s -> new ArrayDeque<>()).push(value);
    freeBytes += size;
  }

  @Override
  public synchronized void trim(MemoryTrimType trimType) {
    // Reports the bytes held before the stacks and the count are cleared.
    poolStatsTracker.onTrim(freeBytes);
    freeLists.clear();
    freeBytes = 0;
  }
}
