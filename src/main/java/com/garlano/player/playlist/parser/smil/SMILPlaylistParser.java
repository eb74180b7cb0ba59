/*
 * Reads a SMIL document line by line into one string, parses it with jsoup as an HTML body
 * fragment, and adds a playlist entry for every audio element whose address validates. parse
 * forwards to parsePlaylist, which closes the input stream before calling parseXML. Track numbers
 * come from a static counter shared across instances and calls.
 */
package com.garlano.player.playlist.parser.smil;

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
import java.util.Set;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.xml.sax.SAXException;

/**
 * SMIL playlist Parser
 */
public class SMILPlaylistParser extends AbstractParser {
    private static int mNumberOfFiles = 0;

    public SMILPlaylistParser() {
    }

    private void parsePlaylist(InputStream inputStream, com.garlano.player.playlist.Playlist playlist) throws IOException, JPlaylistParserException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        String raw_document = "";
        String line;
        // readLine strips line terminators and the lines are joined with nothing between them, so
        // text that spans two lines is glued together.
        while ((line = reader.readLine()) != null) {
            raw_document += line;
        }
        // The stream is closed only when reading finishes without an exception.
        inputStream.close();
        parseXML(raw_document, playlist);
    }

    private void parseXML(String raw, com.garlano.player.playlist.Playlist playlist) throws JPlaylistParserException {
        Document doc = Jsoup.parseBodyFragment(raw);
        Elements audios = doc.select("audio");

        for (org.jsoup.nodes.Element audio : audios) {
            // A missing href yields an empty string, so the element's text is used instead.
            String dataUrl = audio.attr("href");
            if (dataUrl.isEmpty())
                dataUrl = audio.text();

            PlaylistEntry entry = new PlaylistEntry();

            // Invalid addresses are skipped without using up a track number, while every valid
            // audio element is kept.
            if (!Utils.validateUrl(dataUrl.trim()))
                continue;

            entry.set("uri", dataUrl.trim());
            entry.set("track", String.valueOf(++mNumberOfFiles));

            playlist.add(entry);
        }
    }

    @Override
    public Set<MediaType> getSupportedTypes() {
        // Returns null, so this parser declares no supported types.
        return null;
    }

    @Override
    public void parse(String s, InputStream inputStream, Playlist playlist) throws IOException, SAXException, JPlaylistParserException, JPlaylistParserException {
        parsePlaylist(inputStream, playlist);
    }
}
