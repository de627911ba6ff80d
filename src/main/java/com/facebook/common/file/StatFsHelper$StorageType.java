/*
 * Names the storage that a free-space check reads; INTERNAL is the only choice.
 */
package com.facebook.common.file;

/** The storage that a free-space question is about. */
public enum StatFsHelper$StorageType {
  INTERNAL
}
