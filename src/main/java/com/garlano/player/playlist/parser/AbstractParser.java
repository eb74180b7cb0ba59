package com.garlano.player.playlist.parser;

import com.garlano.player.exception.JPlaylistParserException;
import com.garlano.player.mime.MediaType;
import com.garlano.player.playlist.Playlist;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

import org.xml.sax.SAXException;

/**
 * A playlist parser: reads the playlist named {@code identifier} from a stream into a Playlist's
 * entries, and names the media types it reads.
 */
public abstract class AbstractParser {

    public abstract Set<MediaType> getSupportedTypes();

    public abstract void parse(String identifier, InputStream stream, Playlist playlist)
            throws IOException, SAXException, JPlaylistParserException;
}
