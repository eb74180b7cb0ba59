/*
 * Turns a JSON object into a VersionMilestone by reading a version string and five numeric keys,
 * and returns null instead of throwing on any failure.
 */
package io.bidmachine.internal.version;

import io.bidmachine.util.version.Version;
import io.bidmachine.util.version.VersionCompanion;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Provides functions for parsing VersionMilestone components.
 */
public abstract class SessionParser {

    /**
     * Shared instance of an empty companion class that carries no members.
     */
    @NotNull
    public static final SessionParserCompanion Companion = new SessionParserCompanion();

    /**
     * Returns null if any field is missing or the version cannot be parsed.
     */
    public static VersionMilestone parseSession(@NotNull JSONObject input) {
        // Catching Throwable means a missing key, a value of the wrong type, an unparsable version
        // or any error in the constructor all end in null, so callers must check the result.
        try {
            Version version = VersionCompanion.parse(input.getString("ver"));
            // A null parse result is turned into an exception so that it takes the same
            // null-returning path as a missing key.
            if (version == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Arguments are positional: scn is read as an int and fst, lst, csd and lsd as longs,
            // in that order.
            return new VersionMilestone(
                version,
                input.getInt("scn"),
                input.getLong("fst"),
                input.getLong("lst"),
                input.getLong("csd"),
                input.getLong("lsd"));
        } catch (Throwable th) {
            return null;
        }
    }
}
