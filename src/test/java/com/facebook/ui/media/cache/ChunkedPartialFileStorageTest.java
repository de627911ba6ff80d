/*
 * Writes a partial file in pieces through ChunkedPartialFileStorage, kept under the app cache's
 * video folder, and checks the chunk layout on disk, reads that span chunks and the gaps still
 * missing. A second getFile for the same key must see the same size and data, and a key whose size
 * file is gone must count as unsized and lose its folder.
 */
package com.facebook.ui.media.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.FbInjector;
import com.google.common.io.ByteStreams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChunkedPartialFileStorageTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final File directory = new File(context.getCacheDir(), "video");
  private final ChunkedPartialFileStorage storage = new ChunkedPartialFileStorage(directory,
      FileUtil.getInstance(FbInjector.get(context)),
      SystemClockMethodAutoProvider.getInstance(FbInjector.get(context)));

  private static void write(PartialFileStorage$PartialFile file, long offset, String text)
      throws Exception {
    try (OutputStream out = file.openOutputStream(offset)) {
      out.write(text.getBytes(StandardCharsets.US_ASCII));
    }
  }

  private static String read(PartialFileStorage$PartialFile file, long offset) throws Exception {
    try (InputStream in = file.openInputStream(offset)) {
      return new String(ByteStreams.toByteArray(in), StandardCharsets.US_ASCII);
    }
  }

  @Test
  public void storesChunksAndReadsThemBackAcrossInstances() throws Exception {
    PartialFileStorage$PartialFile file = storage.getFile("clip");
    assertFalse(file.hasSize());
    file.setSize(12);
    write(file, 0, "0123");
    write(file, 4, "45");
    write(file, 9, "9");

    // The chunk written at offset 4 is a file named by that offset in sixteen zero-padded digits,
    // inside the key's folder.
    assertTrue(new File(directory, "clip/0000000000000004").exists());
    // A read from offset 1 runs across the first two chunks and stops at the gap at byte 6, giving
    // 12345.
    assertEquals("12345", read(file, 1));
    // With size 12 and bytes 0 to 5 and 9 written, bytes 6 to 8 and 10 to 11 are missing, which
    // the ranges (6, 9) and (10, 12) express, so a Range's end is exclusive.
    assertEquals(Arrays.asList(new Range(6, 9), new Range(10, 12)), file.getMissingRanges());

    PartialFileStorage$PartialFile again = storage.getFile("clip");
    assertEquals(12, again.getSize());
    assertEquals("9", read(again, 9));

    // With the size file deleted, getFile is expected to treat the key as having no size and to
    // remove the key's whole folder.
    new File(directory, "clip/size").delete();
    assertFalse(storage.getFile("clip").hasSize());
    assertFalse(new File(directory, "clip").exists());
  }
}
