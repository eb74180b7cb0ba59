/*
 * Reads an RSS playlist stream as text, parses it leniently with jsoup, and adds one playlist
 * entry for the first item whose enclosure gives a valid URL. parse hands the stream to
 * parsePlaylist, which buffers the text, closes the stream and reader, and passes the string to
 * parseXML. A static counter shared by every instance numbers entries across calls.
 */
package com.garlano.player.playlist.parser.rss;

import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.mime.MediaType;
import com.garlano.player.playlist.Playlist;
import com.garlano.player.playlist.PlaylistEntry;
import com.garlano.player.playlist.parser.AbstractParser;
import com.garlano.player.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.CharBuffer;
import java.util.Collections;
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Represents a Parser for RSS Playlists
 */
public class RSSPlaylistParser extends AbstractParser {

    /**
     * Used both as the reader's buffer size and as the cap on collected text, since the read runs
     * before the length check and text read once the builder holds this many characters is
     * dropped.
     */
    private static int BUFFER_SIZE = 20000;

    /**
     * Static, so track numbers keep rising across parses and parser instances; the first entry
     * ever added gets track 1.
     */
    private static int mNumberOfFiles = 0;

    private static final Set<MediaType> SUPPORTED_TYPES
            = Collections.singleton(MediaType.application("rss+xml"));

    private void parsePlaylist(InputStream stream, Playlist playlist)
            throws IOException, JPlaylistParserException {
        BufferedReader reader = null;

        try {
            final int bufferSize = BUFFER_SIZE;
            reader = new BufferedReader(new InputStreamReader(stream), bufferSize);

            CharBuffer charBuffer = CharBuffer.allocate(bufferSize);
            StringBuilder builder = new StringBuilder();

            while (reader.read(charBuffer) > 0 && builder.length() < bufferSize) {
                // flip switches the buffer from filling to draining so append copies only the
                // characters just read, and clear readies it for the next read.
                charBuffer.flip();
                builder.append(charBuffer);
                charBuffer.clear();
            }

            final String raw = builder.toString();
            parseXML(raw, playlist);
        } catch (IOException e) {
            throw e;
        } finally {
            // Done in finally so the stream and reader are closed whether parsing succeeds or
            // throws.
            Utils.closeInputStream(stream);
            Utils.closeBufferedReader(reader);
        }
    }

    private void parseXML(String raw, com.garlano.player.playlist.Playlist playlist)
            throws JPlaylistParserException {

        // Parsed as an HTML body fragment, which tolerates malformed markup, and select finds item
        // elements at any depth.
        Document doc = Jsoup.parseBodyFragment(raw);
        Elements items = doc.select("item");

        for (org.jsoup.nodes.Element item : items) {
            Elements enclosure = item.select("enclosure");
            org.jsoup.nodes.Element song = enclosure.isEmpty() ? null : enclosure.get(0);
            Elements title = item.select("title");
            org.jsoup.nodes.Element station = title.isEmpty() ? null : title.get(0);

            if (song == null)
                continue;

            // With no url attribute, attr gives an empty string and the enclosure's own text is
            // used instead.
            String dataUrl = song.attr("url");
            if (dataUrl == null || dataUrl.isEmpty())
                dataUrl = song.text();

            String titleStr = station != null ? station.text() : "";
            PlaylistEntry entry = new PlaylistEntry();

            // Items whose trimmed URL fails validation are skipped without using up a track
            // number.
            if (!Utils.validateUrl(dataUrl.trim()))
                continue;

            entry.set("uri", dataUrl.trim());
            entry.set("track", String.valueOf(++mNumberOfFiles));

            entry.set("title", titleStr);

            playlist.add(entry);
            // Only the first usable item becomes an entry.
            break;
        }
    }

    @Override
    public Set<MediaType> getSupportedTypes() {
        return SUPPORTED_TYPES;
    }

    @Override
    public void parse(String identifier, InputStream stream, Playlist playlist)
            throws IOException, JPlaylistParserException {
        parsePlaylist(stream, playlist);
    }

}
