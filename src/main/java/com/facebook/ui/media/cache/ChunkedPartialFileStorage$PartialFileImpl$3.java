/*
 * Sorts chunk files into ascending numeric order of the start offset parsed as hexadecimal from
 * each file name, for use when listing a partial file's chunks.
 */
package com.facebook.ui.media.cache;

import com.google.common.primitives.Longs;

import java.io.File;
import java.util.Comparator;

/**
 * Orders chunk files by the hexadecimal offset in their names.
 */
class ChunkedPartialFileStorage$PartialFileImpl$3 implements Comparator<File> {
    final ChunkedPartialFileStorage$PartialFileImpl partialFile;

    ChunkedPartialFileStorage$PartialFileImpl$3(ChunkedPartialFileStorage$PartialFileImpl partialFile) {
        this.partialFile = partialFile;
    }

    @Override
    public int compare(File from, File to) {
        return compareOffsets(from, to);
    }

    private int compareOffsets(File from, File to) {
        // Each comparison parses both names again; a name that is not valid hex makes
        // Long.parseLong throw NumberFormatException out of compare.
        return Longs.compare(ChunkedPartialFileStorage$PartialFileImpl.parseFileOffset(from),
                ChunkedPartialFileStorage$PartialFileImpl.parseFileOffset(to));
    }
}
