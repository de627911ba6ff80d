/*
 * Keeps values in an access-ordered index under one lock and hands out client references whose
 * close only lowers a count. The cache's own clone of a value is closed when its entry is evicted,
 * or, for an entry replaced while held, when its last client lets go. sizeInBytes always equals
 * the sum of the sizes of the entries in the index. Eviction runs after each cache and each
 * release against the params, and on trim against a ratio of the current size. Values are closed
 * only after the lock is released.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.time.Clock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * A memory cache that counts the references its clients hold to each value. Only values that no
 * client holds are evicted, least recently used first, when the cache goes over the limits of its
 * params or when memory is trimmed. The params are read again at most every few minutes.
 */
public class CountingMemoryCache<K, V> implements MemoryTrimmable {
  /**
   * Five minutes: 5 × 60 × 1000 = 300,000 ms.
   */
  static final long PARAMS_CHECK_INTERVAL_MS = 5 * 60 * 1000;

  /** Tells the cache what each value weighs as entries come and go. */
  public interface EntryStateListener<V> {
    int getSizeInBytes(V value);
  }

  /** The part of the cache to free for a kind of trim, from 0 (nothing) to 1 (all). */
  public interface CacheTrimStrategy {
    double getTrimRatio(MemoryTrimType trimType);
  }

  /** A cached value, its weight and the number of client references to it. */
  static final class Entry<V> {
    final CloseableReference<V> valueRef;
    final int size;
    /**
     * Open client references; only entries at 0 can be evicted.
     */
    int clientCount;
    /**
     * Set when the entry leaves the index while clients still hold it; the last release then
     * closes it.
     */
    boolean orphan;

    Entry(CloseableReference<V> valueRef, int size) {
      this.valueRef = valueRef;
      this.size = size;
    }
  }

  private final SimpleMemoryCacheIndex<K, Entry<V>> index;
  private final EntryStateListener<V> entryStateListener;
  private final CacheTrimStrategy trimStrategy;
  private final Clock clock;
  private final Provider<MemoryCacheParams> memoryCacheParamsProvider;
  private MemoryCacheParams params;
  private long paramsCheckedAt;
  private int sizeInBytes;

  public CountingMemoryCache(
      SimpleMemoryCacheIndex<K, Entry<V>> index,
      EntryStateListener<V> entryStateListener,
      CacheTrimStrategy trimStrategy,
      Clock clock,
      Provider<MemoryCacheParams> memoryCacheParamsProvider) {
    this.index = index;
    this.entryStateListener = entryStateListener;
    this.trimStrategy = trimStrategy;
    this.clock = clock;
    this.memoryCacheParamsProvider = memoryCacheParamsProvider;
    this.params = memoryCacheParamsProvider.get();
    this.paramsCheckedAt = clock.now();
  }

  /** A new client reference to the cached value, or null. */
  @Nullable
  public CloseableReference<V> get(K key) {
    // The index lookup also marks the entry as most recently used.
    synchronized (this) {
      Entry<V> entry = index.get(key);
      return entry == null ? null : newClientReference(entry);
    }
  }

  /**
   * Caches the value under the key, replacing an earlier value. A value bigger than the whole cache
   * is not kept; the caller then gets a plain clone of it.
   */
  public CloseableReference<V> cache(K key, CloseableReference<V> value) {
    List<Entry<V>> toClose = new ArrayList<>();
    CloseableReference<V> result;
    synchronized (this) {
      maybeUpdateParams();
      int size = entryStateListener.getSizeInBytes(value.get());
      // A value larger than the whole byte limit is not cached, and any earlier value under the
      // key stays.
      if (size > params.maxCacheSize) {
        return value.clone();
      }
      Entry<V> old = index.remove(key);
      if (old != null) {
        sizeInBytes -= old.size;
        old.orphan = true;
        // A held old entry is left to its clients, and releaseClientReference closes it when its
        // count reaches 0.
        if (old.clientCount == 0) {
          toClose.add(old);
        }
      }
      Entry<V> entry = new Entry<V>(value.clone(), size);
      index.put(key, entry);
      sizeInBytes += size;
      result = newClientReference(entry);
      // Runs after the new entry is in and has a client, so eviction can never take the entry just
      // added.
      evict(params.maxCacheSize, params.maxCacheEntries, toClose);
    }
    // Closing outside the lock keeps release code from running while the cache is locked.
    closeAll(toClose);
    return result;
  }

  @Override
  public void trim(MemoryTrimType trimType) {
    List<Entry<V>> toClose = new ArrayList<>();
    synchronized (this) {
      double ratio = trimStrategy.getTrimRatio(trimType);
      // Example: 1,000 bytes at ratio 0.5 give a target of 500, and ratio 1 gives 0. The entry
      // limit is set to Integer.MAX_VALUE, so only bytes matter.
      evict((int) (sizeInBytes * (1 - ratio)), Integer.MAX_VALUE, toClose);
    }
    closeAll(toClose);
  }

  public synchronized int getCount() {
    return index.size();
  }

  private CloseableReference<V> newClientReference(final Entry<V> entry) {
    // Called only under the cache lock, which guards clientCount.
    entry.clientCount++;
    // The client gets the same value, but closing it only runs releaseClientReference; the value
    // itself stays with the entry.
    return CloseableReference.of(entry.valueRef.get(), value -> releaseClientReference(entry));
  }

  private void releaseClientReference(Entry<V> entry) {
    List<Entry<V>> toClose = new ArrayList<>();
    synchronized (this) {
      entry.clientCount--;
      if (entry.orphan && entry.clientCount == 0) {
        toClose.add(entry);
      }
      maybeUpdateParams();
      // An entry that just became free may let the cache get back within limits it exceeded while
      // everything was held.
      evict(params.maxCacheSize, params.maxCacheEntries, toClose);
    }
    closeAll(toClose);
  }

  /** Removes entries no client holds, least recently used first, until within the limits. */
  private void evict(int maxSize, int maxEntries, List<Entry<V>> toClose) {
    Iterator<Map.Entry<K, Entry<V>>> it = index.leastRecentlyUsedFirst();
    // Held entries are skipped, so the loop can reach the iterator's end still over the limits.
    // Example: with a limit of 100 and entries A (60 bytes, held), B (30) and C (40) in that
    // order, the total is 130; A is skipped, B goes, and at 100 the loop stops.
    while ((sizeInBytes > maxSize || index.size() > maxEntries) && it.hasNext()) {
      Entry<V> entry = it.next().getValue();
      if (entry.clientCount == 0) {
        it.remove();
        sizeInBytes -= entry.size;
        toClose.add(entry);
      }
    }
  }

  private void maybeUpdateParams() {
    // Example: if the params were checked at 0, a call at 299,999 ms keeps them and one at 300,000
    // reloads them. trim and get never reload them.
    if (clock.now() - paramsCheckedAt >= PARAMS_CHECK_INTERVAL_MS) {
      params = memoryCacheParamsProvider.get();
      paramsCheckedAt = clock.now();
    }
  }

  private static <V> void closeAll(List<Entry<V>> entries) {
    for (Entry<V> entry : entries) {
      entry.valueRef.close();
    }
  }
}
