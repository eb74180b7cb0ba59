/*
 * Holds the display strings and media id of a session track in immutable public fields. Equality
 * and hashing look only at title and subtitle, so tracks that differ just in artwork or media id
 * count as equal and collapse together in hash-based collections.
 */
package com.garlano.ituner.media.service2.session;

public final class SessionTrack {
    public final String artwork;
    public final String mediaId;
    public final String subtitle;
    public final String title;

    public SessionTrack(String title, String subtitle, String artwork, String mediaId) {
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.mediaId = mediaId;
    }

    /** Title and subtitle joined by an em dash, or null unless both are non-empty. */
    public final String getCombinedTitle() {
        String title = this.title;
        if (title != null && !title.isEmpty()) {
            String subtitle = this.subtitle;
            if (subtitle != null && !subtitle.isEmpty()) {
                // For title "Intro" and subtitle "Live" this yields "Intro — Live", with a space
                // on each side of the dash.
                return title + " \u2014 " + subtitle;
            }
        }
        return null;
    }

    // Only title and subtitle take part in equality.
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof SessionTrack) {
            SessionTrack other = (SessionTrack) obj;
            String otherTitle = other.title;
            String title = this.title;
            // Two null titles count as equal, and a null title never equals a non-null one.
            if (title == null && otherTitle == null || title != null && title.equals(otherTitle)) {
                String otherSubtitle = other.subtitle;
                String subtitle = this.subtitle;
                if (subtitle == null && otherSubtitle == null || subtitle != null && subtitle.equals(otherSubtitle)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        // Hashes the same two fields as equals, with null as 0, so equal tracks always get equal
        // hash codes.
        return 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    }
}
