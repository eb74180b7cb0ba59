package com.garlano.player.playlist;

import java.util.HashMap;

/**
 * One entry of a playlist: its fields ("uri", "track", "title") by name.
 */
public class PlaylistEntry extends HashMap<String, String> {

    public void set(String key, String value) {
        put(key, value);
    }
}
