package io.bidmachine.util.version;

/** A dotted version number such as "3.1.0", kept as its text. */
public final class Version extends b {

    public Version(String text) {
        super(text);
    }
}
