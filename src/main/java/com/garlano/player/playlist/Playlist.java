package com.garlano.player.playlist;

import java.util.ArrayList;

/**
 * The entries a playlist parser found, in the order it added them.
 */
public class Playlist extends ArrayList<PlaylistEntry> {
}
