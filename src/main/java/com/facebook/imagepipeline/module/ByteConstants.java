/*
 * Binary multiples: KB is 1024 bytes and MB is 1048576 bytes.
 */
package com.facebook.imagepipeline.module;

/** Byte multiples for the pools' and caches' sizes. */
final class ByteConstants {
  static final int KB = 1024;
  static final int MB = 1024 * KB;

  private ByteConstants() {
  }
}
