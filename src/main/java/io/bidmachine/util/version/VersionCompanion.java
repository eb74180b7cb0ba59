package io.bidmachine.util.version;

import java.util.regex.Pattern;

/** Parses a Version from its text. */
public final class VersionCompanion {

    private static final Pattern DOTTED = Pattern.compile("\\d+(\\.\\d+)*");

    private VersionCompanion() {
    }

    /** Null for null or text that is not dot-separated numbers. */
    public static Version parse(String text) {
        if (text == null) {
            return null;
        }
        String trimmed = text.trim();
        return DOTTED.matcher(trimmed).matches() ? new Version(trimmed) : null;
    }
}
