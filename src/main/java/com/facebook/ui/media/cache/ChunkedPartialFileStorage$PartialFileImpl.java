/*
 * Stores one partially downloaded file as chunk files in its own working directory, each named by
 * its start offset as 16 hex digits, plus a "size" file holding the declared total length. The
 * constructor reads the size back and wipes the directory when the size is missing, unreadable or
 * not positive, leaving size at -1. Opening a stream touches the size file's modification time
 * with the storage clock, which getLastModified reports. getChunkRanges lists existing chunks in
 * offset order, and getMissingRanges subtracts them from the whole range to find the gaps.
 */
package com.facebook.ui.media.cache;

import com.facebook.common.file.FileTree;
import com.facebook.common.file.FileUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.debug.log.BLog;
import com.google.common.base.Charsets;
import com.google.common.collect.Maps;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * A single partial file, stored as chunk files named by their hexadecimal start offset in a
 * working directory. The total size is kept in a "size" file, whose modification time is used
 * as the last access time.
 */
class ChunkedPartialFileStorage$PartialFileImpl implements PartialFileStorage$PartialFile {
    private final Comparator<File> fileComparator;
    private final FilenameFilter fileFilter;
    private final String name;
    private long size;
    private final File sizeFile;
    final ChunkedPartialFileStorage storage;
    private final File workingDir;

    static long parseFileOffset(File file) {
        return parseHexOffset(file.getName());
    }

    public ChunkedPartialFileStorage$PartialFileImpl(ChunkedPartialFileStorage storage, String name, File workingDir) {
        this.storage = storage;
        this.fileFilter = new ChunkedPartialFileStorage$PartialFileImpl$2(this);
        this.fileComparator = new ChunkedPartialFileStorage$PartialFileImpl$3(this);
        this.name = name;
        this.workingDir = workingDir;
        this.sizeFile = new File(workingDir, "size");
        loadSize();
        // A zero size is treated like a missing one: the directory is deleted and size becomes -1,
        // so hasSize is false.
        if (this.size <= 0) {
            clear();
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final long getSize() {
        return this.size;
    }

    private void loadSize() {
        try {
            // An empty size file makes readLine return null, so parseLong throws
            // NumberFormatException and size becomes -1.
            this.size = Long.parseLong(readFirstLine(this.sizeFile));
        } catch (IOException | NumberFormatException e) {
            this.size = -1;
        }
    }

    private static String readFirstLine(File file) throws IOException {
        InputStream is = new FileInputStream(file);
        try {
            return new BufferedReader(new InputStreamReader(is, Charsets.US_ASCII)).readLine();
        } finally {
            is.close();
        }
    }

    private static void writeFirstLine(String value, File file) throws IOException {
        // FileOutputStream truncates, so the file ends up holding only the new value with no line
        // terminator; readFirstLine still reads it because readLine stops at end of stream.
        OutputStream os = new FileOutputStream(file);
        try {
            OutputStreamWriter writer = new OutputStreamWriter(os, Charsets.US_ASCII);
            writer.append(value);
            writer.flush();
        } finally {
            os.close();
        }
    }

    @Override
    public final long getSizeOnDisk() {
        return this.storage.fileUtil.getDirectorySize(this.workingDir);
    }

    @Override
    public final long getLastModified() {
        // File.lastModified returns 0 when the size file does not exist, for example after clear.
        return this.sizeFile.lastModified();
    }

    @Override
    public final OutputStream openOutputStream(long chunkStart) throws FileNotFoundException {
        touchModified();
        // An existing chunk at the same offset is truncated by the new FileOutputStream, which
        // throws FileNotFoundException if the working directory is absent, such as before setSize.
        File chunk = new File(this.workingDir, formatOffset(chunkStart));
        return new ChunkedPartialFileStorage$PartialFileImpl$1(this, new FileOutputStream(chunk), chunk);
    }

    @Override
    public final InputStream openInputStream(long offset) throws IOException {
        touchModified();
        return new ChunkedPartialFileStorage$PartialFileImpl$ChunkedInputStream(this, offset);
    }

    private static String formatOffset(long offset) {
        // Zero-padded to 16 digits: offset 4096 becomes "0000000000001000", which parseHexOffset
        // reads back as 4096.
        return StringLocaleUtil.format("%1$016x", offset);
    }

    public final boolean hasSize() {
        return this.size >= 0;
    }

    public final void setSize(long size) throws IOException {
        // Every existing chunk is deleted, so setting the size discards all stored data; mkdirs
        // must follow because clear removed the directory the size file lives in.
        clear();
        FileUtil.mkdirs(this.workingDir);
        writeFirstLine(String.valueOf(size), this.sizeFile);
        touchModified();
        this.size = size;
    }

    public final void clear() {
        FileTree.deleteRecursively(this.workingDir);
        this.size = -1;
    }

    private void touchModified() {
        // The boolean result of setLastModified is ignored, so a missing size file goes unnoticed.
        this.sizeFile.setLastModified(this.storage.clock.now());
    }

    final Map<Range, File> getChunkRanges() {
        File[] chunks = this.workingDir.listFiles(this.fileFilter);
        // listFiles returns null when the directory does not exist or cannot be read, which is the
        // state after clear.
        if (chunks == null) {
            return Collections.emptyMap();
        }
        Arrays.sort(chunks, this.fileComparator);
        // LinkedHashMap keeps the ascending-offset order from the sort, so callers see ranges in
        // file order.
        Map<Range, File> result = Maps.newLinkedHashMap();
        long lastEnd = 0;
        for (File chunk : chunks) {
            long length = chunk.length();
            // Empty chunks are skipped and do not count as covered data.
            if (length > 0) {
                long offset = parseFileOffset(chunk);
                long rangeEnd = offset + length;
                result.put(new Range(offset, rangeEnd), chunk);
                // Overlap is only logged, and both ranges stay in the map. Example: chunks at 0
                // and 50, each 100 bytes long, give Range(0, 100) and Range(50, 150); lastEnd 100
                // exceeds 50, so a warning is written.
                if (lastEnd > offset) {
                    BLog.warn("VIDEO", "Range overlap! -%d) and [%d-", lastEnd, offset);
                }
                lastEnd = rangeEnd;
            }
        }
        return result;
    }

    private static long parseHexOffset(String name) {
        return Long.parseLong(name, 16);
    }

    @Override
    public final List<Range> getMissingRanges() {
        return new Range(0, getSize()).subtract(getChunkRanges().keySet());
    }
}
