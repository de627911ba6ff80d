/*
 * Runs a loopback HTTP server, started lazily by the first proxied URI, that answers each player
 * request on its own thread. getProxyUri records each video's source URL under its id in a shared
 * concurrent map. serve reads the request path and any Range offset, learns the total size once by
 * opening the source, then alternates between copying what the partial file yields at the current
 * position and calling fetch, which downloads the next missing stretch, writes it to both the file
 * and the socket, and returns the new position. getProxyUri must run for an id before the player
 * requests it, or the request gets a 404.
 */
package com.facebook.video.server;

import android.net.Uri;

import com.facebook.debug.log.BLog;
import com.facebook.ui.media.cache.ChunkedPartialFileStorage;
import com.facebook.ui.media.cache.PartialFileStorage$PartialFile;
import com.facebook.ui.media.cache.Range;
import com.google.common.io.ByteStreams;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * The app's local video proxy. The player streams a video from http://127.0.0.1:PORT/VIDEO_ID, from
 * an offset on when it asks for a range; the server stores what it streams from the video's own URL
 * as a partial file, and serves the parts already stored from there.
 */
public class VideoServer {
    private static final String TAG = "VIDEO";
    /**
     * Matches a Range header case-insensitively and captures only the start offset; an end such as
     * "Range: bytes=500-999" is ignored, so the reply always runs to the end of the file.
     */
    private static final Pattern RANGE = Pattern.compile("(?i)range: *bytes=(\\d+)-.*");
    private final ChunkedPartialFileStorage storage;
    /**
     * Written by getProxyUri and read by the request threads, hence concurrent; a later call for
     * the same id replaces its URL.
     */
    private final Map<String, String> videoUrls = new ConcurrentHashMap<>();
    @Nullable
    private ServerSocket serverSocket;

    public VideoServer(ChunkedPartialFileStorage storage) {
        this.storage = storage;
    }

    /** The URI that the player reads the video from: this server's, unless useProxy is false. */
    public synchronized Uri getProxyUri(String url, String videoId, boolean useProxy) {
        if (!useProxy) {
            return Uri.parse(url);
        }
        // A failed bind leaves the socket null, so this call falls back to the direct URL and the
        // next call tries again.
        if (this.serverSocket == null) {
            try {
                // Port 0 lets the system pick a free port, and binding to the loopback address
                // keeps the server reachable only from this device; 50 is the connection backlog.
                this.serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
            } catch (IOException e) {
                BLog.warn(TAG, "Video server not started, playing %s directly: %s", url, e);
                return Uri.parse(url);
            }
            Thread thread = new Thread(this::acceptConnections, "VideoServer");
            // Daemon, so the accept loop does not keep the process alive.
            thread.setDaemon(true);
            thread.start();
        }
        this.videoUrls.put(videoId, url);
        // The id is URI-encoded as the path; serve strips the leading slash and decodes it back to
        // the same map key.
        return Uri.parse("http://127.0.0.1:" + this.serverSocket.getLocalPort() + "/" + Uri.encode(videoId));
    }

    /**
     * Hands each connection to a new thread so one slow stream does not hold up others. Once
     * accept throws, no more connections are taken, and since serverSocket stays set, getProxyUri
     * does not start a new loop.
     */
    private void acceptConnections() {
        try {
            while (true) {
                Socket socket = this.serverSocket.accept();
                new Thread(() -> serve(socket), "VideoServer request").start();
            }
        } catch (IOException e) {
            BLog.warn(TAG, "Video server stopped: %s", e);
        }
    }

    private void serve(Socket socket) {
        try (Socket client = socket) {
            // ISO-8859-1 maps every byte to one char, so header lines are read without decoding
            // errors.
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
            // A request line such as "GET /abc HTTP/1.1" splits into method, path and version;
            // element 1 is the path.
            String[] requestLine = reader.readLine().split(" ");
            // -1 means no Range header arrived, which selects a 200 reply of the whole file.
            long offset = -1;
            // Headers end at the blank line or at end of stream; if several Range lines match, the
            // last one wins.
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                Matcher range = RANGE.matcher(line);
                if (range.matches()) {
                    offset = Long.parseLong(range.group(1));
                }
            }
            // Drops the leading slash: the path "/abc" gives the id "abc".
            String videoId = Uri.decode(requestLine[1].substring(1));
            String url = this.videoUrls.get(videoId);
            OutputStream out = new BufferedOutputStream(client.getOutputStream());
            if (url == null) {
                out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                return;
            }
            // The partial file for the id keeps its stored bytes and total size across requests.
            PartialFileStorage$PartialFile file = this.storage.getFile(videoId);
            // The size is learned only once per stored file: the source is opened just to read its
            // Content-Length, and the body stream is closed unread.
            if (!file.hasSize()) {
                URLConnection connection = new URL(url).openConnection();
                // A non-200 status from the source gives the player a 502 and records no size;
                // non-HTTP connections skip this check.
                if (connection instanceof HttpURLConnection && ((HttpURLConnection) connection).getResponseCode() != HttpURLConnection.HTTP_OK) {
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    return;
                }
                file.setSize(connection.getContentLengthLong());
                connection.getInputStream().close();
            }
            long size = file.getSize();
            // Serving starts at the requested offset, or at 0 without a Range header.
            long position = Math.max(0, offset);
            // For a size of 1000 and "bytes=400-", the reply is 206 with "Content-Range: bytes
            // 400-999/1000" and a Content-Length of 600; without a Range header it is 200 with a
            // length of 1000.
            String status = offset < 0 ? "200 OK" : "206 Partial Content\r\nContent-Range: bytes " + position + "-" + (size - 1) + "/" + size;
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: video/mp4\r\nAccept-Ranges: bytes\r\nContent-Length: " + (size - position) + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            // Each pass advances position by what the stored stream copies, then, if that falls
            // short of the size, by what fetch downloads, until the whole declared length has been
            // written.
            while (position < size) {
                try (InputStream stored = file.openInputStream(position)) {
                    position += ByteStreams.copy(stored, out);
                }
                if (position < size) {
                    position = fetch(url, file, position, out);
                }
            }
            out.flush();
        } catch (IOException e) {
            // Any I/O failure, including the player closing the socket mid-stream, ends only this
            // request; try-with-resources still closes the socket.
            BLog.warn(TAG, "Video request failed: %s", e);
        }
    }

    /** Reads the missing part that starts at the position from the video's URL, storing and serving it. */
    private static long fetch(String url, PartialFileStorage$PartialFile file, long position, OutputStream out) throws IOException {
        // Stops at the end of the missing range that contains position, or at the file's size if
        // none does; for example, a missing range holding 300 and ending at 600 makes a fetch from
        // 300 stop at 600.
        long end = file.getSize();
        for (Range missing : file.getMissingRanges()) {
            if (missing.contains(position)) {
                end = missing.end;
            }
        }
        URLConnection connection = new URL(url).openConnection();
        // Asks the source for everything from position on; the loop below reads only up to end,
        // and the stream is then closed.
        connection.setRequestProperty("Range", "bytes=" + position + "-");
        try (InputStream in = connection.getInputStream(); OutputStream stored = file.openOutputStream(position)) {
            // A source that ignores the Range and sends the whole body, shown by any status other
            // than 206, is skipped forward to position so that the bytes line up with the file.
            if (!(connection instanceof HttpURLConnection) || ((HttpURLConnection) connection).getResponseCode() != 206) {
                ByteStreams.skipFully(in, position);
            }
            byte[] buffer = new byte[8192];
            while (position < end) {
                // Never reads past end, and the min keeps each read within the 8192-byte buffer.
                int count = in.read(buffer, 0, (int) Math.min(buffer.length, end - position));
                if (count < 0) {
                    // End of stream before end means the source is shorter than the recorded size;
                    // the exception ends the request.
                    throw new EOFException(url);
                }
                // Each chunk goes to the partial file first, then to the player, so later requests
                // can serve it from storage.
                stored.write(buffer, 0, count);
                out.write(buffer, 0, count);
                position += count;
            }
        }
        // Returns end, the position where serve goes back to copying stored bytes.
        return position;
    }
}
