/*
 * Feeds small XML documents to the RSS and SMIL playlist parsers, then checks which entries reach
 * the Playlist and what their uri and title keys hold. Each parser reads from an InputStream and
 * skips entries without a usable URL. The RSS parser keeps only the first valid item, while the
 * SMIL parser keeps every valid audio element.
 */
package com.garlano.player.playlist.parser;

import static org.junit.Assert.assertEquals;

import com.garlano.player.playlist.Playlist;
import com.garlano.player.playlist.parser.rss.RSSPlaylistParser;
import com.garlano.player.playlist.parser.smil.SMILPlaylistParser;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class PlaylistParsersTest {

    /**
     * Encodes the text as UTF-8 bytes so the parsers read it as they would a downloaded file.
     */
    private static InputStream stream(String text) {
        return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void rssTakesOnlyTheFirstItemWithAValidEnclosure() throws Exception {
        Playlist playlist = new Playlist();
        // The first item has no enclosure and the second has a url that is not a URL, so both are
        // skipped. The third item's padded url is trimmed and taken, and the fourth is ignored
        // even though it is valid.
        new RSSPlaylistParser().parse("feed", stream("<rss><channel>"
                + "<item><title>No enclosure</title></item>"
                + "<item><title>Bad</title><enclosure url=\"not a url\"/></item>"
                + "<item><title>Morning show</title><enclosure url=\" http://127.0.0.1/a.mp3 \"/></item>"
                + "<item><title>Later</title><enclosure url=\"http://127.0.0.1/b.mp3\"/></item>"
                + "</channel></rss>"), playlist);

        assertEquals(1, playlist.size());
        assertEquals("http://127.0.0.1/a.mp3", playlist.get(0).get("uri"));
        assertEquals("Morning show", playlist.get(0).get("title"));
    }

    @Test
    public void smilTakesEveryValidAudioFromHrefOrText() throws Exception {
        Playlist playlist = new Playlist();
        // The first audio element's URL comes from href. The second has text that is not a URL and
        // is dropped. The third has no href, so its URL is taken from its text.
        new SMILPlaylistParser().parse("smil", stream("<smil><body><seq>\n"
                + "<audio href=\"rtsp://127.0.0.1/live\"/>\n"
                + "<audio>nothing here</audio>\n"
                + "<audio>http://127.0.0.1/b.mp3</audio>\n"
                + "</seq></body></smil>"), playlist);

        assertEquals(2, playlist.size());
        assertEquals("rtsp://127.0.0.1/live", playlist.get(0).get("uri"));
        assertEquals("http://127.0.0.1/b.mp3", playlist.get(1).get("uri"));
    }
}
